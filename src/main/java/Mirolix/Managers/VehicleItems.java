/*
 * Builds the two custom player-head items, the engine and the wheel, and registers a shaped
 * crafting recipe for each. The get methods create a new stack on every call, fill in the name and
 * lore from the config, and force a fixed skin onto the skull by reflection. The make methods use
 * that stack as the recipe result and read nine ingredient slots from the config. All reads go
 * through cf, the config object obtained once when the class is first loaded, and each make call
 * adds another recipe to the server.
 */
package Mirolix.Managers;

import Mirolix.Loader;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.UUID;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.SkullMeta;

public class VehicleItems {

    /*
    This class contains all the Items
     */

    private static FileConfiguration cf = Loader.getInstance().getConfig();

    /**
     * Each call returns a fresh stack, so callers such as the event listeners compare with
     * isSimilar rather than by identity. Damage value 3 on the legacy SKULL_ITEM selects the
     * player-head variant.
     */
    public static ItemStack getEngineItem() {
        ItemStack head = new ItemStack(Material.SKULL_ITEM, 1, (short) 3); // Creates the head item
        SkullMeta headMeta = (SkullMeta) head.getItemMeta(); // Gets the skull meta of the item

        // The following lines of code sets the display name and lore from the config
        // and translates the alt color codes (&) into actual color codes
        String displayName = ChatColor.translateAlternateColorCodes('&', cf.getString("EngineItem.Item.DisplayName"));
        // getStringList yields an empty list when EngineItem.Item.Lore is absent, so the item then
        // gets no lore lines rather than failing.
        ArrayList<String> lore = new ArrayList<>();
        for(String s : cf.getStringList("EngineItem.Item.Lore")) {
            lore.add(ChatColor.translateAlternateColorCodes('&', s));
        }
        headMeta.setDisplayName(displayName);
        headMeta.setLore(lore);

        // Builds a profile carrying the skin texture and injects it into the skull meta
        GameProfile skin5181 = new GameProfile(UUID.fromString("9ae6ee5c-b67a-3151-8cd6-263a42002f90"), "skin5181");
        // The texture value and its signature are passed through unchanged as one pair.
        skin5181.getProperties().put("textures", new Property("textures", "eyJ0aW1lc3RhbXAiOjE0ODE5MzA3NzAwMTcsInByb2ZpbGVJZCI6IjQzYTgzNzNkNjQyOTQ1MTBhOWFhYjMwZjViM2NlYmIzIiwicHJvZmlsZU5hbWUiOiJTa3VsbENsaWVudFNraW42Iiwic2lnbmF0dXJlUmVxdWlyZWQiOnRydWUsInRleHR1cmVzIjp7IlNLSU4iOnsidXJsIjoiaHR0cDovL3RleHR1cmVzLm1pbmVjcmFmdC5uZXQvdGV4dHVyZS85NThkZmY4ZGY0ODM1Njk5NDA2NmMxYmI1ZmZjN2NkZDRkYzAxNjQ1ZmNkMTQxYWZlMDZmM2UzMzU3OTA2MDk5In19fQ==", "wtskfoU7uhdjQRPlgGBvp9PmOGK2WlbRiCDByzXgJ6p41Fm2zpZW8NEpyWTCJtZN5tt6Ls2bTFJiQQHh5NbcLl5XfZlP9H5QJKHhyoE7N7axyzzhX4nf0B0gprsyQmBx5T865nEXSHEFI1+/Wv03Rf04Q81GYgQ0zVcXhkwatWdK/w6xdxHJgrpjN4lgwYXl+CoZhHRfqd1uxqD6tmJByi4Kqv/omqOEi2/5lCG23fm2LhfnhB/85anc1ioBIW4a3wJOqlK0zPCnexRsXwO5OaSdwmy45MbD3i2vcppZUWrgZuWpZhmd1WUN3Wc9VyKNN5LX0k/172W9F3MmH9dzA4DBv463SEKqLsRc6sxTBPPBole/xxH5Yvgp0bm2+bJEWjzoEan4sHsmKGfawohXZntDM/cVLnZJ/HycQUKB7sZCgCy+gau6MG6JzbXbdEbpbHkJz11hlIK3hvnvQU0Q9G3Pdr1z1lzwHHx2BUmA3VEFzXpojOgq6NAKWorJIhafiAr+Zen+XAQEpZBb++QUqPoDEdIt9VMld58n5hUHDGcHs/is4dTsJL17fWIRhZhrcFFNDvhnTKmafgFFwfT1AmQMCbsj+3v0ErqBc/J/jbL7coYXb8XbB2MYjeySI6BH+KCiynx1zmIby2uB/TmAlcWAd8BS3QEgPzgz4+SIr5s="));

        Field profileField = null;
        try {
            // getDeclaredField looks only at the meta's own runtime class, so that class must
            // declare a field named profile itself; setAccessible lets the write go through even
            // if the field is private.
            profileField = headMeta.getClass().getDeclaredField("profile");
            profileField.setAccessible(true);
            profileField.set(headMeta, skin5181);

        } catch (NoSuchFieldException | IllegalArgumentException | IllegalAccessException e1) {
            // On any reflection failure the trace is printed and the method carries on, returning
            // a head with the configured name and lore but without the custom skin.
            e1.printStackTrace();
        }
        // getItemMeta hands back a copy, so none of the changes above reach the stack until this
        // call.
        head.setItemMeta(headMeta); // Sets the head with the values from the config and the skin texture

        return head;
    }

    /**
     * Registers the engine recipe with getEngineItem as the result; each call builds and adds a
     * new recipe, so calling it again adds a second registration.
     */
    public static void makeEngine() {
        ShapedRecipe recipe = new ShapedRecipe(getEngineItem());
        // Symbols map row by row onto the crafting grid: Slot1 is the top-left cell, Slot3 the
        // top-right, Slot5 the centre and Slot9 the bottom-right.
        recipe.shape("123", "456",
                "789");

        // Each slot reads a material name and a damage value. getInt gives 0 when DamageValue is
        // missing, and the cast to short keeps only the low 16 bits. For example, Material
        // IRON_INGOT with DamageValue 0 yields a plain iron ingot.
        ItemStack item1 = new ItemStack(Material.getMaterial(cf.getString("EngineItem.Recipe.Slot1.Material")), 1, (short)cf.getInt("EngineItem.Recipe.Slot1.DamageValue"));
        ItemStack item2 = new ItemStack(Material.getMaterial(cf.getString("EngineItem.Recipe.Slot2.Material")), 1, (short)cf.getInt("EngineItem.Recipe.Slot2.DamageValue"));
        ItemStack item3 = new ItemStack(Material.getMaterial(cf.getString("EngineItem.Recipe.Slot3.Material")), 1, (short)cf.getInt("EngineItem.Recipe.Slot3.DamageValue"));
        ItemStack item4 = new ItemStack(Material.getMaterial(cf.getString("EngineItem.Recipe.Slot4.Material")), 1, (short)cf.getInt("EngineItem.Recipe.Slot4.DamageValue"));
        ItemStack item5 = new ItemStack(Material.getMaterial(cf.getString("EngineItem.Recipe.Slot5.Material")), 1, (short)cf.getInt("EngineItem.Recipe.Slot5.DamageValue"));
        ItemStack item6 = new ItemStack(Material.getMaterial(cf.getString("EngineItem.Recipe.Slot6.Material")), 1, (short)cf.getInt("EngineItem.Recipe.Slot6.DamageValue"));
        ItemStack item7 = new ItemStack(Material.getMaterial(cf.getString("EngineItem.Recipe.Slot7.Material")), 1, (short)cf.getInt("EngineItem.Recipe.Slot7.DamageValue"));
        ItemStack item8 = new ItemStack(Material.getMaterial(cf.getString("EngineItem.Recipe.Slot8.Material")), 1, (short)cf.getInt("EngineItem.Recipe.Slot8.DamageValue"));
        ItemStack item9 = new ItemStack(Material.getMaterial(cf.getString("EngineItem.Recipe.Slot9.Material")), 1, (short)cf.getInt("EngineItem.Recipe.Slot9.DamageValue"));

        // A slot set to AIR leaves its symbol without an ingredient, which the shaped recipe
        // treats as a cell that must stay empty. Otherwise getData carries both the material and
        // the damage value, so variants such as a wool colour are matched exactly.
        if(item1.getType() != Material.AIR && item1 != null) {
            recipe.setIngredient('1', item1.getData());
        }
        if(item2.getType() != Material.AIR && item2 != null) {
            recipe.setIngredient('2', item2.getData());
        }
        if(item3.getType() != Material.AIR && item3 != null) {
            recipe.setIngredient('3', item3.getData());
        }
        if(item4.getType() != Material.AIR && item4 != null) {
            recipe.setIngredient('4', item4.getData());
        }
        if(item5.getType() != Material.AIR && item5 != null) {
            recipe.setIngredient('5', item5.getData());
        }
        if(item6.getType() != Material.AIR && item6 != null) {
            recipe.setIngredient('6', item6.getData());
        }
        if(item7.getType() != Material.AIR && item7 != null) {
            recipe.setIngredient('7', item7.getData());
        }
        if(item8.getType() != Material.AIR && item8 != null) {
            recipe.setIngredient('8', item8.getData());
        }
        if(item9.getType() != Material.AIR && item9 != null) {
            recipe.setIngredient('9', item9.getData());
        }
        // Adds the finished recipe to the server; every ingredient has to be set before this
        // point, since the recipe is handed over here.
        Bukkit.getServer().addRecipe(recipe);
    }

    /**
     * Mirrors getEngineItem with the WheelItem config keys and a different skin profile, so the
     * two heads differ in name, lore and texture. The event listeners rely on both builders giving
     * the same result each time so that isSimilar matches.
     */
    public static ItemStack getWheelItem() {
        ItemStack head = new ItemStack(Material.SKULL_ITEM, 1, (short) 3); // Creates the head item
        SkullMeta headMeta = (SkullMeta) head.getItemMeta(); // Gets the skull meta of the item

        // The following lines of code sets the display name and lore from the config
        // and translates the alt color codes (&) into actual color codes
        String displayName = ChatColor.translateAlternateColorCodes('&', cf.getString("WheelItem.Item.DisplayName"));
        // As with the engine, a missing WheelItem.Item.Lore key gives an empty lore list.
        ArrayList<String> lore = new ArrayList<>();
        for(String s : cf.getStringList("WheelItem.Item.Lore")) {
            lore.add(ChatColor.translateAlternateColorCodes('&', s));
        }
        headMeta.setDisplayName(displayName);
        headMeta.setLore(lore);

        // Builds a profile carrying the skin texture and injects it into the skull meta
        GameProfile skin2572 = new GameProfile(UUID.fromString("dd18df63-6aa9-3522-b2aa-64d18ab1571a"), "skin2572");
        // A separate fixed UUID and texture pair keeps the wheel's skin apart from the engine's.
        skin2572.getProperties().put("textures", new Property("textures", "eyJ0aW1lc3RhbXAiOjE0Njk5MTA0Mjg4ODYsInByb2ZpbGVJZCI6IjY0MjQ4NTljNTk0NDQwNzdiZTllMzJiMTY0MjdjMTIwIiwicHJvZmlsZU5hbWUiOiJfUmlja0FzdGxleSIsInNpZ25hdHVyZVJlcXVpcmVkIjp0cnVlLCJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvM2I2MGQyMzgzN2E2MjRmOTdlODZkMDdmNDc0MWNkMmE4Yzc1YTEzMTIwOTRiYjYwNjY0NDdlNzQyMjUyZWE3ZiJ9fX0=", "V3DkMYrNjS+TZGXBS6fvxSV3lBmB+oh9NTBEmC52/F9WH47BvS94h0VBE8OrVympYD2ZsNwGge62w27YTWZnVJfE82XrKEWXc5onzIUcXs8VjGnAMTedaqEtEv+JpOR4LHYZkLxiFfnG1Qo9sA2+yjc5m+IK+vaMRdicxDnAgVvhdzzKL5auMmp65cx+aJKPqbbDqDiKHGK4nmjEVJTUfGaWDUNU6+kOqVrO1WI35iVgG7mj/MFRfeiqGoBpc2GOFmnJuDBZFGJUjW9uaStzh6lQD2gOBsU1BJ0yUMU1z6d0SyPwdyZZbmOfCxrgGZ7T1vtxXf7SaQO5xCQL1X2/To4DIdiQbwHM+U7eQnrO5oK1/e05KjLnjY437BfeepD4mYigL17mQJvaeola7plucU7JnYLARNZcam8ywelfyYgiSSgY2BVESPJ9zCmPss/XQgVI8V0iTk+iTfqBC7rv1VMbUnCAtuawcO8qq5ON07mEBIczcLBQTskjYMBDRfBEvZFt5n1F5CXUHgP/VgrhZ0+vin6wQlQT/qxZ8So+2drS5D5DOkz8CexOENjchZRxyVYU+hVZFonUv/V8nS6+FnGS9yV4qVLdOvEDlh6ZDyttcs3sejFR/DaRKi73r4fglTAGzSL8AwKGVPg5KG5bu7TlgzP+8gnVDSrkaJObGBQ="));

        Field profileField = null;
        try {
            // This is the same reflective injection as for the engine; a failure here only costs
            // the wheel its texture.
            profileField = headMeta.getClass().getDeclaredField("profile");
            profileField.setAccessible(true);
            profileField.set(headMeta, skin2572);

        } catch (NoSuchFieldException | IllegalArgumentException | IllegalAccessException e1) {
            e1.printStackTrace();
        }
        // Writes the copied meta back; without this call the head would stay a plain player skull.
        head.setItemMeta(headMeta); // Sets the head with the values from the config and the skin texture

        return head;
    }

    /**
     * Registers the wheel recipe exactly like makeEngine, but from the WheelItem.Recipe keys and
     * with getWheelItem as the result.
     */
    public static void makeWheel() {
        ShapedRecipe recipe = new ShapedRecipe(getWheelItem());
        recipe.shape("123", "456",
                "789");

        // Slot numbering follows the same row-by-row grid: Slot1 to Slot3 are the top row and
        // Slot7 to Slot9 the bottom row.
        ItemStack item1 = new ItemStack(Material.getMaterial(cf.getString("WheelItem.Recipe.Slot1.Material")), 1, (short)cf.getInt("WheelItem.Recipe.Slot1.DamageValue"));
        ItemStack item2 = new ItemStack(Material.getMaterial(cf.getString("WheelItem.Recipe.Slot2.Material")), 1, (short)cf.getInt("WheelItem.Recipe.Slot2.DamageValue"));
        ItemStack item3 = new ItemStack(Material.getMaterial(cf.getString("WheelItem.Recipe.Slot3.Material")), 1, (short)cf.getInt("WheelItem.Recipe.Slot3.DamageValue"));
        ItemStack item4 = new ItemStack(Material.getMaterial(cf.getString("WheelItem.Recipe.Slot4.Material")), 1, (short)cf.getInt("WheelItem.Recipe.Slot4.DamageValue"));
        ItemStack item5 = new ItemStack(Material.getMaterial(cf.getString("WheelItem.Recipe.Slot5.Material")), 1, (short)cf.getInt("WheelItem.Recipe.Slot5.DamageValue"));
        ItemStack item6 = new ItemStack(Material.getMaterial(cf.getString("WheelItem.Recipe.Slot6.Material")), 1, (short)cf.getInt("WheelItem.Recipe.Slot6.DamageValue"));
        ItemStack item7 = new ItemStack(Material.getMaterial(cf.getString("WheelItem.Recipe.Slot7.Material")), 1, (short)cf.getInt("WheelItem.Recipe.Slot7.DamageValue"));
        ItemStack item8 = new ItemStack(Material.getMaterial(cf.getString("WheelItem.Recipe.Slot8.Material")), 1, (short)cf.getInt("WheelItem.Recipe.Slot8.DamageValue"));
        ItemStack item9 = new ItemStack(Material.getMaterial(cf.getString("WheelItem.Recipe.Slot9.Material")), 1, (short)cf.getInt("WheelItem.Recipe.Slot9.DamageValue"));

        // AIR slots stay unassigned and therefore empty in the grid; other slots are matched by
        // material and damage value.
        if(item1.getType() != Material.AIR && item1 != null) {
            recipe.setIngredient('1', item1.getData());
        }
        if(item2.getType() != Material.AIR && item2 != null) {
            recipe.setIngredient('2', item2.getData());
        }
        if(item3.getType() != Material.AIR && item3 != null) {
            recipe.setIngredient('3', item3.getData());
        }
        if(item4.getType() != Material.AIR && item4 != null) {
            recipe.setIngredient('4', item4.getData());
        }
        if(item5.getType() != Material.AIR && item5 != null) {
            recipe.setIngredient('5', item5.getData());
        }
        if(item6.getType() != Material.AIR && item6 != null) {
            recipe.setIngredient('6', item6.getData());
        }
        if(item7.getType() != Material.AIR && item7 != null) {
            recipe.setIngredient('7', item7.getData());
        }
        if(item8.getType() != Material.AIR && item8 != null) {
            recipe.setIngredient('8', item8.getData());
        }
        if(item9.getType() != Material.AIR && item9 != null) {
            recipe.setIngredient('9', item9.getData());
        }
        // Hands the wheel recipe to the server once all nine symbols have been considered.
        Bukkit.getServer().addRecipe(recipe);
    }

}
