// Stand-in for Forge's ForgeRegistries: the registries the mod fills.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;

/**
 * Only sound events and entity types exist here; Forge's holds many more registries, blocks and
 * items among them.
 */
public final class ForgeRegistries {
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = new Registry<>();
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = new Registry<>();
    /** In the order Forge fills them. */
    public static final List<IForgeRegistry<?>> ALL = List.of(SOUND_EVENTS, ENTITY_TYPES);

    private ForgeRegistries() {}

    private static final class Registry<V> implements IForgeRegistry<V> {
        private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

        @Override
        public void register(ResourceLocation key, V value) {
            if (entries.putIfAbsent(key, value) != null) {
                throw new IllegalStateException("Duplicate registration " + key);
            }
        }

        @Override
        public Map<ResourceLocation, V> getEntries() {
            return entries;
        }
    }
}
