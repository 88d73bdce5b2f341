package callbacks;

import e5.e_2;

import kotlin.jvm.functions.Function1;

import torch.lanterna.flashlight.activities.BrightDisplayActivity;

import v4.f_2;

/**
 * A one-argument callback picked by its code. Code 2 previews a colour on a BrightDisplayActivity.
 */
public final class FunctionAdapter extends e_2 implements Function1<Object, Object> {
    public final int code;
    public final Object target;

    public FunctionAdapter(int code, Object target) {
        super(1);
        this.code = code;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        if (code == 2) {
            ((BrightDisplayActivity) target).applyBackgroundColor(((Number) value).intValue());
        }
        return f_2.a;
    }
}
