/*
 * Abstract base for function references bound to a receiver. It stores the receiver in c for
 * subclasses to call through, plus the owner class, name and signature, which only toString uses.
 */
package xl;

/**
 * Kotlin's FunctionReferenceImpl under its short name: a function bound to a receiver, {@code c}. It
 * keeps the reference's data without extending that class, whose raw Function type would clash
 * with the typed function its subclasses implement.
 */
public abstract class q_2 {
    protected final Object c;
    private final Class<?> owner;
    private final String name;
    private final String signature;

    public q_2(int arity, Object receiver, Class<?> owner, String name, String signature, int flags) {
        this.c = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
    }

    @Override
    public String toString() {
        // For example, owner String.class, name "trim" and signature "trim()" give "function
        // String.trim trim()".
        return "function " + owner.getSimpleName() + "." + name + " " + signature;
    }
}
