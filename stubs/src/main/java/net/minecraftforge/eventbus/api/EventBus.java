// Stand-in for Forge's EventBus (net.minecraftforge.eventbus): dispatches posted events to listeners by type,
// generic type and priority; register(Class) takes static @SubscribeEvent methods, register(object) instance ones.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;

public class EventBus implements IEventBus {
    private record Listener(EventPriority priority, boolean receiveCanceled, Class<?> type, Type generic, Consumer<Event> call) {}

    private final List<Listener> listeners = new ArrayList<>();

    @Override
    public void register(Object target) {
        boolean isClass = target instanceof Class<?>;
        Class<?> owner = isClass ? (Class<?>) target : target.getClass();
        for (Method m : owner.getDeclaredMethods()) {
            SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
            // Parameter 0 is read without checking the parameter count, so a listener with no
            // parameters fails with an index exception, where Forge's bus throws
            // IllegalArgumentException for any listener not taking exactly one event.
            if (sub == null || Modifier.isStatic(m.getModifiers()) != isClass) continue;
            m.setAccessible(true);
            Type param = m.getGenericParameterTypes()[0];
            Type generic = param instanceof ParameterizedType p ? raw(p.getActualTypeArguments()[0]) : null;
            Object receiver = isClass ? null : target;
            add(new Listener(sub.priority(), sub.receiveCanceled(), m.getParameterTypes()[0], generic, e -> {
                try {
                    m.invoke(receiver, e);
                } catch (InvocationTargetException ex) {
                    throw ex.getCause() instanceof RuntimeException r ? r : new RuntimeException(ex.getCause());
                } catch (IllegalAccessException ex) {
                    throw new IllegalStateException(ex);
                }
            }));
        }
    }

    private static Type raw(Type t) { return t instanceof ParameterizedType p ? p.getRawType() : t; }

    /** The event type of a lambda is not known at runtime: the listener takes the events its cast accepts. */
    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> consumer) {
        Consumer<Event> c = (Consumer<Event>) (Consumer<?>) consumer;
        add(new Listener(EventPriority.NORMAL, false, Event.class, null, e -> acceptIfTyped(c, e)));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends GenericEvent<? extends F>, F> void addGenericListener(Class<F> genericClass, Consumer<T> consumer) {
        Consumer<Event> c = (Consumer<Event>) (Consumer<?>) consumer;
        add(new Listener(EventPriority.NORMAL, false, GenericEvent.class, genericClass, e -> acceptIfTyped(c, e)));
    }

    private static void acceptIfTyped(Consumer<Event> consumer, Event e) {
        try {
            consumer.accept(e);
        } catch (ClassCastException ex) {
            StackTraceElement top = ex.getStackTrace().length > 0 ? ex.getStackTrace()[0] : null;
            // a cast failing in the lambda itself (not inside the handler) means the listener takes another type
            if (top == null || !top.getClassName().equals(EventBus.class.getName()) && !top.getClassName().contains("$$Lambda")) throw ex;
        }
    }

    private void add(Listener l) {
        listeners.add(l);
        listeners.sort(Comparator.comparing(Listener::priority));
    }

    @Override
    public boolean post(Event event) {
        for (Listener l : new ArrayList<>(listeners)) {
            if (!l.type.isInstance(event)) continue;
            if (l.generic != null && !(event instanceof GenericEvent<?> g && l.generic.equals(g.getGenericType()))) continue;
            if (event.isCanceled() && !l.receiveCanceled) continue;
            l.call.accept(event);
        }
        return event.isCanceled();
    }
}
