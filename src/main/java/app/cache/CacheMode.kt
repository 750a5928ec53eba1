package app.cache

/**
 * Storage strategy for cached values; NO_CACHE turns caching off.
 */
enum class CacheMode {
    /**
     * Use SparseArray objects.
     */
    SPARSE_ARRAY,
    /**
     * Use HashMap objects.
     */
    HASH_MAP,
    /**
     * caching is disabled
     */
    NO_CACHE;

    companion object {
        /**
         * This mode is used by default.
         */
        private val defaultMode = HASH_MAP

    }
}
