/*
 * A Kotlin one-argument function whose behaviour is chosen by code. With code 2 it casts the
 * target to BrightDisplayActivity and the Number argument to an int colour. Any other code does
 * nothing, and Unit is always returned.
 */
package callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import torch.lanterna.flashlight.activities.BrightDisplayActivity;

/**
 * A one-argument callback picked by its code. Code 2 previews a colour on a BrightDisplayActivity.
 */
public final class FunctionAdapter extends Lambda<Object> implements Function1<Object, Object> {
    public final int code;
    public final Object target;

    public FunctionAdapter(int code, Object target) {
        // The Lambda superclass is given the arity, 1.
        super(1);
        this.code = code;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        if (code == 2) {
            ((BrightDisplayActivity) target).applyBackgroundColor(((Number) value).intValue());
        }
        return Unit.INSTANCE;
    }
}
