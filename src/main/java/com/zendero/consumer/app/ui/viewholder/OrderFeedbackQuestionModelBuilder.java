/*
 * Declares chainable setters for one feedback choice row: the choice, its index, selected state,
 * varargs ids and a raw three-argument selection callback.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.zendero.consumer.app.data.model.OrderFeedbackOption;

import kotlin.jvm.functions.Function3;

public interface OrderFeedbackQuestionModelBuilder {
    OrderFeedbackQuestionModelBuilder setIndex(int index);

    OrderFeedbackQuestionModelBuilder setSelected(boolean selected);

    OrderFeedbackQuestionModelBuilder setOnChoiceSelectedListener(Function3 listener);

    OrderFeedbackQuestionModelBuilder setIds(Number... ids);

    OrderFeedbackQuestionModelBuilder choice(OrderFeedbackOption.Question.Choice choice);
}
