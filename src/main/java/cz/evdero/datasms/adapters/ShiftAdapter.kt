/*
 * Shows a list of shifts as rows whose background colour and visible buttons follow each shift's
 * state, and reports button presses to whoever sets onShiftStateChanged. setShifts replaces the
 * whole list and redraws every row. Each bind stores the model and position in the holder, so a
 * later click sends back the requested state together with those bound values. The adapter never
 * changes a shift's state itself; a row only changes after new data is passed to setShifts.
 */
package cz.evdero.datasms.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cz.evdero.datasms.R
import cz.evdero.datasms.databinding.ItemShiftBinding
import cz.evdero.datasms.model.ShiftModel
import cz.evdero.datasms.model.ShiftState

class ShiftAdapter : RecyclerView.Adapter<ShiftAdapter.ShiftViewHolder>() {

    private val dataset: MutableList<ShiftModel> = mutableListOf()

    /**
     * Receives the requested state, the bound shift and its bound position; while this is null,
     * button clicks do nothing.
     */
    var onShiftStateChanged: ((state: ShiftState, shift: ShiftModel, position: Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShiftViewHolder {
        val binding = ItemShiftBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ShiftViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ShiftViewHolder, position: Int) {
        dataset[position].let { holder.bind(it, position) }
    }

    override fun getItemCount(): Int = dataset.size

    fun setShifts(shifts: List<ShiftModel>) {
        dataset.clear()
        dataset.addAll(shifts)
        // Every row is rebound, so each holder gets a fresh model and position for its click
        // listeners.
        notifyDataSetChanged()
    }

    inner class ShiftViewHolder(private val binding: ItemShiftBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Set only in bind; the click listeners set up in init read it when a button is pressed.
         */
        private lateinit var shiftModel: ShiftModel
        private var holderPosition: Int = 0

        init {
            binding.shiftItemStartBT.setOnClickListener { setShiftState(ShiftState.START) }
            binding.shiftItemStopBT.setOnClickListener { setShiftState(ShiftState.FINISH) }
            binding.shiftItemPauseBT.setOnClickListener { setShiftState(ShiftState.PAUSE) }
        }

        fun bind(model: ShiftModel, position: Int) {
            shiftModel = model
            holderPosition = position

            binding.shiftItemLayout.setBackgroundColor(getLayoutColor(model.state))
            binding.shiftItemName.text = model.name
            binding.shiftItemDesc.text = model.note
            binding.shiftItemWorkersCount.text = model.workersCount.toString()

            // Buttons per state: null and FINISH show only start, START shows pause and stop, and
            // PAUSE shows start and stop.
            binding.shiftItemStartBT.visibility =
                if (model.state == null || model.state == ShiftState.PAUSE || model.state == ShiftState.FINISH)
                    View.VISIBLE else View.GONE
            binding.shiftItemPauseBT.visibility =
                if (model.state == ShiftState.START) View.VISIBLE else View.GONE
            binding.shiftItemStopBT.visibility =
                if (model.state == ShiftState.START || model.state == ShiftState.PAUSE)
                    View.VISIBLE else View.GONE

        }

        /**
         * START and PAUSE get their own colours; FINISH, null and any other state share the finish
         * colour.
         */
        private fun getLayoutColor(state: ShiftState?): Int {
            return when (state) {
                ShiftState.START -> binding.root.resources.getColor(R.color.colorBackgroundShiftStateStart)
                ShiftState.PAUSE -> binding.root.resources.getColor(R.color.colorBackgroundShiftStatePause)
                else -> binding.root.resources.getColor(R.color.colorBackgroundShiftStateFinish)
            }
        }

        private fun setShiftState(state: ShiftState) {
            onShiftStateChanged?.invoke(state, shiftModel, holderPosition)
        }

    }
}
