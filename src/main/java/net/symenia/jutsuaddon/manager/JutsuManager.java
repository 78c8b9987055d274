/*
 * Keeps two kinds of state: a list of jutsu definitions, each an id with activate, deactivate and
 * tick callbacks, and a map from the value of func_145782_y to that entity's timed AddonJutsu
 * entries. Activating or deactivating first writes a true or false flag under the jutsu id in the
 * entity's data, then sends that flag to clients, then updates the entity's timed list, and only
 * then runs the registered callback. isJutsuActive reads only the flag, while getJutsuDurationLeft
 * reads only the map, so the two answers come from separate stores. Callbacks are found by id
 * through a linear search, and an id that was never registered runs nothing.
 */
package net.symenia.jutsuaddon.manager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import net.symenia.jutsuaddon.config.JutsuConfig;
import net.symenia.jutsuaddon.util.Jutsu;
import net.symenia.jutsuaddon.util.JutsuAction;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.narutomod.procedure.ProcedureSync;

public class JutsuManager {
    /**
     * Registration order is kept, and getJutsu returns the first match, so if an id is registered
     * twice, the first entry's callbacks win while getJutsuIdList lists the id twice.
     */
    private static final List<Jutsu> jutsuList = new ArrayList<>();
    /**
     * The map is concurrent, but each value is a plain ArrayList that is changed in place by the
     * activate and deactivate methods.
     */
    public static Map<Integer, List<AddonJutsu>> jutsuMap = new ConcurrentHashMap<>();

    public static void registerJutsu(String jutsuId, JutsuAction onActivate, JutsuAction onDeactivate, JutsuAction onTick) {
        jutsuList.add(new Jutsu(jutsuId, onActivate, onDeactivate, onTick));

        JutsuConfig.getInstance().registerJutsu(jutsuId);
    }

    public static boolean isJutsuActive(EntityLivingBase player, String jutsuId) {
        return player.getEntityData().func_74767_n(jutsuId);
    }

    public static void activateJutsu(EntityLivingBase entity, String jutsuId, int duration) {
        entity.getEntityData().func_74757_a(jutsuId, true);
        ProcedureSync.EntityNBTTag.sendToTracking(entity, jutsuId, true);

        // getOrDefault followed by put stores a fresh list the first time an entity activates
        // anything; after that, put stores the same list again. Activating an id that is already
        // present adds a second entry rather than replacing the first.
        List<AddonJutsu> jutsuList = jutsuMap.getOrDefault(entity.func_145782_y(), new ArrayList<AddonJutsu>());
        jutsuList.add(new AddonJutsu(jutsuId, duration, false));
        jutsuMap.put(entity.func_145782_y(), jutsuList);

        // The callback runs after the flag is set, so a callback that calls isJutsuActive sees
        // true.
        onActivateJutsu(entity, jutsuId);
    }

    public static void activateJutsuSelf(EntityPlayerMP player, String jutsuId, int duration) {
        player.getEntityData().func_74757_a(jutsuId, true);
        // The flag goes only to this player's own client, and the entry is marked forSelf to
        // record that.
        ProcedureSync.EntityNBTTag.sendToSelf(player, jutsuId, true);

        List<AddonJutsu> jutsuList = jutsuMap.getOrDefault(player.func_145782_y(), new ArrayList<AddonJutsu>());
        jutsuList.add(new AddonJutsu(jutsuId, duration, true));
        jutsuMap.put(player.func_145782_y(), jutsuList);

        onActivateJutsu(player, jutsuId);
    }

    public static void deactivateJutsu(EntityLivingBase entity, String jutsuId) {
        entity.getEntityData().func_74757_a(jutsuId, false);
        ProcedureSync.EntityNBTTag.sendToTracking(entity, jutsuId, false);

        // Deactivating on an entity with no entry stores an empty list under its key. removeIf
        // drops every entry with this id, including duplicates.
        List<AddonJutsu> jutsuList = jutsuMap.getOrDefault(entity.func_145782_y(), new ArrayList<AddonJutsu>());
        jutsuList.removeIf(jutsu -> jutsu.getId().equals(jutsuId));
        jutsuMap.put(entity.func_145782_y(), jutsuList);

        // The callback runs after the flag is cleared and the timer entry is removed.
        onDeactivateJutsu(entity, jutsuId);
    }

    public static void deactivateJutsuSelf(EntityPlayer player, String jutsuId) {
        player.getEntityData().func_74757_a(jutsuId, false);
        // The player must be an EntityPlayerMP, otherwise the cast throws. The flag has already
        // been cleared at that point, but the timer and callback steps are skipped.
        ProcedureSync.EntityNBTTag.sendToSelf((EntityPlayerMP) player, jutsuId, false);

        List<AddonJutsu> jutsuList = jutsuMap.getOrDefault(player.func_145782_y(), new ArrayList<AddonJutsu>());
        jutsuList.removeIf(jutsu -> jutsu.getId().equals(jutsuId));
        jutsuMap.put(player.func_145782_y(), jutsuList);

        onDeactivateJutsu(player, jutsuId);
    }

    /**
     * Returns the duration of the first entry with this id, or 0 if there is none, without adding
     * a map entry. For example, an entry activated with 100 that has ticked twice returns 98.
     */
    public static int getJutsuDurationLeft(EntityLivingBase entity, String jutsuId) {
        List<AddonJutsu> jutsuList = jutsuMap.getOrDefault(entity.func_145782_y(), new ArrayList<AddonJutsu>());
        for (AddonJutsu jutsu : jutsuList) {
            if (jutsu.getId().equals(jutsuId)) {
                return jutsu.getDuration();
            }
        }

        return 0;
    }

    public static void onActivateJutsu(EntityLivingBase entity, String jutsuId) {
        // Optional.map gives an empty result when the getter returns null, so a definition
        // registered with a null callback is skipped here rather than throwing.
        getJutsu(jutsuId).map(Jutsu::getOnActivate).ifPresent(action -> action.perform(entity, jutsuId));
    }

    public static void onDeactivateJutsu(EntityLivingBase entity, String jutsuId) {
        getJutsu(jutsuId).map(Jutsu::getOnDeactivate).ifPresent(action -> action.perform(entity, jutsuId));
    }

    public static void onTickJutsu(EntityLivingBase entity, String jutsuId) {
        getJutsu(jutsuId).map(Jutsu::getOnTick).ifPresent(action -> action.perform(entity, jutsuId));
    }

    public static List<String> getJutsuIdList() {
        // Returns a new list each call, in registration order.
        return jutsuList.stream().map(Jutsu::getId).collect(Collectors.toList());
    }

    public static Optional<Jutsu> getJutsu(String jutsuId) {
        return jutsuList.stream().filter(jutsu -> jutsu.getId().equals(jutsuId)).findFirst();
    }

    /**
     * A countdown record for one active jutsu on one entity. Only tick changes it after
     * construction.
     */
    public static class AddonJutsu {

        private String id;
        private int duration;
        private boolean forSelf;

        public AddonJutsu(String id, int duration, boolean forSelf) {
            this.id = id;
            this.duration = duration;
            this.forSelf = forSelf;
        }

        public void tick() {
            // There is no lower bound, so ticking past zero makes the value negative.
            duration--;
        }

        public String getId() {
            return id;
        }

        public int getDuration() {
            return duration;
        }

        public boolean isForSelf() {
            return forSelf;
        }
    }
}
