package net.minecraft.world.phys;

/** Stand-in for Minecraft's BlockHitResult: where the player clicked. */
public record BlockHitResult(Vec3 m_82450_) {}
