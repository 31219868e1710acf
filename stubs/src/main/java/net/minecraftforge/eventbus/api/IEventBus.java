package net.minecraftforge.eventbus.api;

/** Stand-in for Forge's event bus: as in Forge 1.20.1, any object registers, listeners or not. */
public interface IEventBus {
    default void register(Object target) {}
}
