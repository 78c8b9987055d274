// Stand-in for the host mod's sync: copies an entity-data boolean to the client copy.
package net.narutomod.procedure;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.World;

public class ProcedureSync {
    public static class EntityNBTTag {
        public static void sendToTracking(Entity entity, String key, boolean value) {
            copyToClient(entity, key, value);
        }

        public static void sendToSelf(EntityPlayerMP player, String key, boolean value) {
            copyToClient(player, key, value);
        }

        private static void copyToClient(Entity entity, String key, boolean value) {
            World world = Minecraft.func_71410_x().field_71441_e;
            Entity copy = world == null ? null : world.func_73045_a(entity.func_145782_y());
            if (copy != null) copy.getEntityData().func_74757_a(key, value);
        }
    }
}
