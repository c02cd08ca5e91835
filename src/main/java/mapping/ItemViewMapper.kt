/*
 * Turns lists of onboarding ItemModel into lists of ItemViewModel by copying five fields per item,
 * keeping the order; an empty input gives an empty list.
 */
package mapping

import onboarding.ItemModel
import app.onboarding.model.ItemViewModel
import javax.inject.Inject

class ItemViewMapper @Inject constructor() {

    fun mapToView(data: List<ItemModel>): List<ItemViewModel> {
        val itemList = ArrayList<ItemViewModel>()
        data.forEach { item ->
            itemList.add(mapToView(item))
        }
        return itemList
    }

    /**
     * Fields are passed by position, so they must follow ItemViewModel's parameter order.
     */
    private fun mapToView(itemModel: ItemModel): ItemViewModel {
        return ItemViewModel(
            itemModel.title,
            itemModel.subtitle,
            itemModel.imageRes,
            itemModel.colorResStart,
            itemModel.colorResEnd
        )
    }
}
