// Stand-in for Minecraft's Entity: position, rotation, identity, flags and the look line.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class Entity {
    public int f_19797_;
    protected final RandomSource random = new RandomSource();
    private final EntityType<?> type;
    private Level level;
    private UUID uuid = UUID.randomUUID();
    private Vec3 position = Vec3.f_82478_;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private float yRot;
    private float xRot;
    private float yHeadRot;
    private boolean removed;
    private boolean invisible;
    private boolean glowing;
    private boolean invulnerable;
    private boolean noGravity;
    private Component customName;
    private boolean customNameVisible;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public EntityType<?> getType() {
        return type;
    }

    public UUID m_20148_() {
        return uuid;
    }

    protected void setUUID(UUID uuid) {
        this.uuid = uuid;
    }

    public Level m_9236_() {
        return level;
    }

    public Vec3 m_20182_() {
        return position;
    }

    public Vec3 m_20154_() {
        return Vec3.m_82498_(xRot, yRot);
    }

    protected float getEyeHeight() {
        return type.height() * 0.85F;
    }

    public Vec3 m_146892_() {
        return position.m_82520_(0.0D, getEyeHeight(), 0.0D);
    }

    public BlockPos m_20183_() {
        return BlockPos.m_274446_(position);
    }

    public double m_20185_() {
        return position.f_82479_;
    }

    public double m_20186_() {
        return position.f_82480_;
    }

    public double m_20189_() {
        return position.f_82481_;
    }

    public AABB m_20191_() {
        double half = type.width() / 2.0D;
        return new AABB(m_20185_() - half, m_20186_(), m_20189_() - half, m_20185_() + half, m_20186_() + type.height(), m_20189_() + half);
    }

    public float m_146908_() {
        return yRot;
    }

    public float m_146909_() {
        return xRot;
    }

    public void setRot(float yRot, float xRot) {
        this.yRot = yRot;
        this.xRot = Math.max(-90.0F, Math.min(90.0F, xRot));
    }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        m_146884_(new Vec3(x, y, z));
        setRot(yRot, xRot);
    }

    public void m_20219_(Vec3 pos) {
        m_146884_(pos);
    }

    public void m_146884_(Vec3 pos) {
        position = pos;
    }

    public void m_6021_(double x, double y, double z) {
        m_146884_(new Vec3(x, y, z));
    }

    public void m_146870_() {
        removed = true;
        level.removeEntity(this);
    }

    public boolean m_213877_() {
        return removed;
    }

    public void m_6842_(boolean invisible) {
        this.invisible = invisible;
    }

    public void m_146915_(boolean glowing) {
        this.glowing = glowing;
    }

    public void m_20331_(boolean invulnerable) {
        this.invulnerable = invulnerable;
    }

    public boolean isInvulnerable() {
        return invulnerable;
    }

    public void m_20242_(boolean noGravity) {
        this.noGravity = noGravity;
    }

    public void m_6593_(Component name) {
        customName = name;
    }

    public void m_20340_(boolean visible) {
        customNameVisible = visible;
    }

    public void m_7618_(EntityAnchorArgument.Anchor anchor, Vec3 target) {
        Vec3 from = anchor == EntityAnchorArgument.Anchor.EYES ? m_146892_() : position;
        Vec3 d = target.m_82546_(from);
        double horizontal = Math.sqrt(d.f_82479_ * d.f_82479_ + d.f_82481_ * d.f_82481_);
        setRot((float) Math.toDegrees(Math.atan2(d.f_82481_, d.f_82479_)) - 90.0F, (float) -Math.toDegrees(Math.atan2(d.f_82480_, horizontal)));
        yHeadRot = yRot;
    }

    public void m_5616_(float yHeadRot) {
        this.yHeadRot = yHeadRot;
    }

    public void m_20256_(Vec3 motion) {
        deltaMovement = motion;
    }

    public RandomSource m_217043_() {
        return random;
    }

    /**
     * This stub samples the look line every 0.05 blocks and stops at the first block that is not
     * air, ignoring partialTicks and fluids; Minecraft ray-traces block shapes and reports a miss
     * as a BlockHitResult too.
     */
    public HitResult m_19907_(double distance, float partialTicks, boolean fluids) {
        Vec3 eye = m_146892_();
        Vec3 look = m_20154_();
        for (double travelled = 0.0D; travelled <= distance; travelled += 0.05D) {
            Vec3 point = eye.m_82549_(look.m_82490_(travelled));
            BlockPos pos = BlockPos.m_274446_(point);
            if (!level.m_8055_(pos).m_60795_()) {
                return new BlockHitResult(point, pos);
            }
        }
        return new HitResult(eye.m_82549_(look.m_82490_(distance)));
    }

    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    public DamageSources m_269291_() {
        return level.damageSources();
    }

    /**
     * Only counts ticks here; Minecraft's entity tick also handles fire, fluids and portals.
     */
    public void tick() {
        f_19797_++;
    }

    protected List<String> describe() {
        List<String> parts = new ArrayList<>();
        parts.add(type + " at " + position);
        if (customName != null) {
            parts.add("named \"" + customName.getString() + "\"" + (customNameVisible ? " (shown)" : ""));
        }
        for (Object[] flag : new Object[][] {{invisible, "invisible"}, {glowing, "glowing"}, {invulnerable, "invulnerable"}, {noGravity, "no gravity"}}) {
            if ((Boolean) flag[0]) {
                parts.add((String) flag[1]);
            }
        }
        return parts;
    }

    @Override
    public String toString() {
        return String.join(", ", describe());
    }
}
