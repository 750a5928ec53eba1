package com.zendero.consumer.app.ui.viewholder;

import com.zendero.consumer.app.order.CacheOrder;

public interface ItemOrderOptionModelBuilder {

    ItemOrderOptionModelBuilder id(CharSequence id);

    /**
     * ItemOrderOptionModel_ stores this flag through setSelected, so it reads back as getSelected.
     */
    ItemOrderOptionModelBuilder setIgnoreQtyRules(boolean ignoreQtyRules);

    ItemOrderOptionModelBuilder setOptionData(OptionData optionData);

    ItemOrderOptionModelBuilder setCacheOrder(CacheOrder cacheOrder);
}
