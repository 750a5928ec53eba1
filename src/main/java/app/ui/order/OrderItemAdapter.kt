/*
 * Lists order status rows in a RecyclerView from its own copy of the items. Taps on a row, or ones
 * reported by its holder, go to a single listener.
 */
package app.ui.order

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.OrderStatusBinding

/**
 * adapter for incoming order status
 */
class OrderItemAdapter : RecyclerView.Adapter<OrderViewHolder>() {

    private val items = mutableListOf<ItemOrderStatusDto>()

    /*click listener for incoming request*/
    private var clickListener: ((ItemOrderStatusDto) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        val binding = OrderStatusBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OrderViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        // Binding is skipped while the list is empty; otherwise position indexes items directly.
        if (items.isNotEmpty()) {
            val item = items[position]
            holder.bind(item)

            // Both paths reach clickListener: the holder reports its own item, and the row tap
            // sends the item bound here.
            holder.setClickListener {
                clickListener?.invoke(it)
            }

            holder.itemView.setOnClickListener {
                clickListener?.invoke(item)
            }
        }
    }

    override fun getItemCount(): Int = items.size

    /*replaces the shown items with the incoming requests */
    fun setItems(data: MutableList<ItemOrderStatusDto>) {
        // The rows are copied, so later edits to data show only after another setItems call;
        // notifyDataSetChanged redraws every row.
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Sets the order click listener
     */
    fun setClickListener(listener: (ItemOrderStatusDto) -> Unit) {
        clickListener = listener
    }
}
