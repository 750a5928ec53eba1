package com.zendero.consumer.app.ui.viewholder;

import com.zendero.consumer.app.order.CacheOrder;

public interface ItemOrderOptionModelBuilder {

    ItemOrderOptionModelBuilder id(CharSequence id);

    /**
     * ItemOrderOptionModel_ stores this flag through setSelected, so it reads back as getSelected.
     */
    ItemOrderOptionModelBuilder ignoreQtyRules(boolean ignoreQtyRules);

    ItemOrderOptionModelBuilder optionData(OptionData optionData);

    ItemOrderOptionModelBuilder cacheOrder(CacheOrder cacheOrder);
}
