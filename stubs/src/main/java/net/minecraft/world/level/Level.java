// Stand-in for Minecraft 1.20.1's Level.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;

public abstract class Level {
    public final boolean f_46443_;
    protected final Map<UUID, Entity> entities = new LinkedHashMap<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final DamageSources damageSources = new DamageSources();
    public final List<ParticleRequest> particleRequests = new ArrayList<>();
    protected long gameTime;
    protected Level(boolean clientSide) { this.f_46443_ = clientSide; }
    public boolean m_5776_() { return f_46443_; }
    public long m_46467_() { return gameTime; }
    public DamageSources m_269111_() { return damageSources; }

    public BlockState m_8055_(BlockPos pos) {
        BlockState state = blocks.get(pos);
        if (state != null) return state;
        // Positions that were never set read as stone below y 0 and as air elsewhere, not from
        // chunks as in Minecraft.
        return (pos.m_123342_() < 0 ? Blocks.f_50069_ : Blocks.f_50016_).m_49966_();
    }

    /**
     * Flags are ignored and true is always returned, while Minecraft also sends updates and
     * returns false when nothing changed.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        blocks.put(pos, state);
        return true;
    }

    /**
     * This always leaves air and ignores isMoving, while Minecraft leaves the block's fluid in
     * place.
     */
    public boolean m_7471_(BlockPos pos, boolean isMoving) { return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3); }
    public boolean m_46859_(BlockPos pos) { return m_8055_(pos).m_60795_(); }

    /** The first non-air block on the segment, or a miss at its end. */
    public BlockHitResult clip(Vec3 from, Vec3 to) {
        Vec3 delta = to.m_82546_(from);
        int steps = (int) Math.ceil(delta.m_82553_() / 0.05);
        for (int i = 0; i <= steps; i++) {
            Vec3 at = steps == 0 ? from : from.m_82549_(delta.m_82490_((double) i / steps));
            BlockPos pos = BlockPos.m_274446_(at);
            if (!m_46859_(pos)) return new BlockHitResult(at, false);
        }
        return new BlockHitResult(to, true);
    }

    public boolean m_7967_(Entity entity) {
        entities.put(entity.m_20148_(), entity);
        entity.onAddedToWorld();
        return true;
    }

    public void removeEntity(Entity entity) { if (entities.remove(entity.m_20148_(), entity)) entity.onRemovedFromWorld(); }
    public List<Entity> m_45933_(@Nullable Entity except, AABB box) { return m_6249_(except, box, e -> true); }

    public List<Entity> m_6249_(@Nullable Entity except, AABB box, Predicate<? super Entity> filter) {
        return m_6443_(Entity.class, box, e -> e != except && filter.test(e));
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) { return m_6443_(type, box, e -> true); }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity e : List.copyOf(entities.values())) {
            if (type.isInstance(e) && !e.m_213877_() && e.m_20191_().m_82381_(box) && filter.test(type.cast(e))) found.add(type.cast(e));
        }
        return found;
    }

    public void m_7106_(ParticleOptions options, double x, double y, double z, double xd, double yd, double zd) {
        particleRequests.add(new ParticleRequest(options, x, y, z, xd, yd, zd));
    }

    public record ParticleRequest(ParticleOptions options, double x, double y, double z, double xd, double yd, double zd) {
    }
}
