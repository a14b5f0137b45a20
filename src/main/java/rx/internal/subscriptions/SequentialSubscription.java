package rx.internal.subscriptions;

import java.util.concurrent.atomic.AtomicReference;

import rx.Subscription;

/**
 * A {@link Subscription} wrapper which lets you atomically swap its contents.
 * 
 */
public final class SequentialSubscription extends AtomicReference<Subscription> implements Subscription {

    private static final long serialVersionUID = 995205034283130269L;

    /**
     * Marks this as unsubscribed and unsubscribes the current subscription, if any.
     * 
     */
    @Override
    public void unsubscribe() {
        Subscription s = get();
        if (s != Unsubscribed.INSTANCE) {
            // The get() check skips the write once already unsubscribed. getAndSet lets only one
            // caller receive the previous subscription, so it is unsubscribed at most once.
            s = getAndSet(Unsubscribed.INSTANCE);
            if (s != null && s != Unsubscribed.INSTANCE) {
                s.unsubscribe();
            }
        }
    }

    @Override
    public boolean isUnsubscribed() {
        return get() == Unsubscribed.INSTANCE;
    }
}
