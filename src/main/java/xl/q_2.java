package xl;

import kotlin.jvm.internal.FunctionReferenceImpl;

/** Kotlin's FunctionReferenceImpl under its short name; {@code c} is the bound receiver. */
public abstract class q_2 extends FunctionReferenceImpl {
    protected final Object c;

    public q_2(int arity, Object receiver, Class<?> owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
        this.c = receiver;
    }
}
