package app.di

import android.content.Context
import com.zendero.consumer.app.data.repositories.NonceCheckerRepository
import com.zendero.consumer.app.data.repositories.NonceCheckerRepositoryImpl

class NonceCheckerRepositoryFactory(
	private val context: Context,
) : (ff.a_2, cf.a_2) -> NonceCheckerRepository {
	override fun invoke(
		p1: ff.a_2,
		p2: cf.a_2,
	): NonceCheckerRepository = p1.createNonceCheckerRepository(p2)


	/**
	 * The file name "nonce_cache" keys the stored data, so renaming it starts from empty.
	 * MODE_PRIVATE limits access to this app.
	 */
	fun ff.a_2.createNonceCheckerRepository(
		parameters: cf.a_2,
	): NonceCheckerRepository = NonceCheckerRepositoryImpl(
		context.getSharedPreferences("nonce_cache", Context.MODE_PRIVATE)
	)
}
