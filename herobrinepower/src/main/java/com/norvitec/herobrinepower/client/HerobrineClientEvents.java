/*
 * Client-only wiring that registers eight key mappings and the herobrine renderer on the mod bus,
 * and polls those keys on the Forge bus. Each client tick, the nested handler checks every key and
 * turns each reported press into one HerobrineAction sent through HerobrineNetwork. The item menu
 * key is the exception: it opens UtilityItemScreen locally and sends nothing. The key fields are
 * shared static state, so the same instances must be both registered and polled.
 */
package com.norvitec.herobrinepower.client;

import com.norvitec.herobrinepower.HerobrineEntities;
import com.norvitec.herobrinepower.network.HerobrineAction;
import com.norvitec.herobrinepower.network.HerobrineNetwork;
import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "herobrinepower", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public final class HerobrineClientEvents {
    /**
     * All eight keys use this translation key, so they are grouped under one heading in the
     * controls list.
     */
    private static final String CATEGORY = "key.categories.herobrinepower";

    // Default key codes are GLFW codes (H, G, V, B, N, mouse button 5, M, J).
    private static final KeyMapping TOGGLE_KEY = new KeyMapping(
            "key.herobrinepower.toggle",
            InputConstants.Type.KEYSYM,
            72,
            CATEGORY
    );

    private static final KeyMapping TELEPORT_KEY = new KeyMapping(
            "key.herobrinepower.teleport",
            InputConstants.Type.KEYSYM,
            71,
            CATEGORY
    );

    private static final KeyMapping SUMMON_KEY = new KeyMapping(
            "key.herobrinepower.summon",
            InputConstants.Type.KEYSYM,
            86,
            CATEGORY
    );

    private static final KeyMapping INVISIBILITY_KEY = new KeyMapping(
            "key.herobrinepower.invisibility",
            InputConstants.Type.KEYSYM,
            66,
            CATEGORY
    );

    private static final KeyMapping APPARITION_KEY = new KeyMapping(
            "key.herobrinepower.apparition",
            InputConstants.Type.KEYSYM,
            78,
            CATEGORY
    );

    /**
     * This is the only mouse binding. GLFW numbers mouse buttons from zero, so 4 is button 5.
     */
    private static final KeyMapping FIREBALL_KEY = new KeyMapping(
            "key.herobrinepower.fireball",
            InputConstants.Type.MOUSE,
            4,
            CATEGORY
    );

    private static final KeyMapping ITEM_MENU_KEY = new KeyMapping(
            "key.herobrinepower.item_menu",
            InputConstants.Type.KEYSYM,
            77,
            CATEGORY
    );

    private static final KeyMapping WATCHER_KEY = new KeyMapping(
            "key.herobrinepower.watcher",
            InputConstants.Type.KEYSYM,
            74,
            CATEGORY
    );

    private HerobrineClientEvents() {
    }

    /**
     * Every key field must be passed here. A key that is polled but never registered does not
     * appear in the controls list.
     */
    @SubscribeEvent
    public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
        event.register(TOGGLE_KEY);
        event.register(TELEPORT_KEY);
        event.register(SUMMON_KEY);
        event.register(INVISIBILITY_KEY);
        event.register(APPARITION_KEY);
        event.register(FIREBALL_KEY);
        event.register(ITEM_MENU_KEY);
        event.register(WATCHER_KEY);
    }

    /**
     * Pairs the registered entity type with its renderer constructor. HEROBRINE.get() is read only
     * inside this event, after entity registration.
     */
    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(HerobrineEntities.HEROBRINE.get(), HerobrineEntityRenderer::new);
    }

    /**
     * No bus is named here, so the default Forge bus is used. Tick events arrive there, not on the
     * mod bus used by the outer class.
     */
    @Mod.EventBusSubscriber(modid = "herobrinepower", value = Dist.CLIENT)
    public static final class ForgeEvents {
        private ForgeEvents() {
        }

        @SubscribeEvent
        public static void onClientTick(TickEvent.ClientTickEvent event) {
            // Client ticks fire in a START and an END phase. Skipping START handles presses once
            // per tick instead of twice.
            if (event.phase != TickEvent.Phase.END) {
                return;
            }

            // The while loop repeats for as long as m_90859_ returns true. Three true results in
            // one tick send three TOGGLE actions, not one.
            while (TOGGLE_KEY.m_90859_()) {
                HerobrineNetwork.sendToServer(HerobrineAction.TOGGLE);
            }
            while (TELEPORT_KEY.m_90859_()) {
                HerobrineNetwork.sendToServer(HerobrineAction.TELEPORT);
            }
            while (SUMMON_KEY.m_90859_()) {
                HerobrineNetwork.sendToServer(HerobrineAction.SUMMON);
            }
            while (INVISIBILITY_KEY.m_90859_()) {
                HerobrineNetwork.sendToServer(HerobrineAction.INVISIBILITY);
            }
            while (APPARITION_KEY.m_90859_()) {
                HerobrineNetwork.sendToServer(HerobrineAction.APPARITION);
            }
            while (FIREBALL_KEY.m_90859_()) {
                HerobrineNetwork.sendToServer(HerobrineAction.FIREBALL);
            }
            while (ITEM_MENU_KEY.m_90859_()) {
                // Each true result opens a new UtilityItemScreen, so a second one in the same tick
                // replaces the first.
                Minecraft.m_91087_().m_91152_(new UtilityItemScreen());
            }
            while (WATCHER_KEY.m_90859_()) {
                HerobrineNetwork.sendToServer(HerobrineAction.WATCHER);
            }
        }
    }
}
