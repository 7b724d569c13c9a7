/*
 * Rebuilds Recipe objects from the plugin config and keeps each editor inventory in step with its
 * Recipe. loadRecipes reads every vehicle-type section and turns each "slot#data" string back into
 * an ItemStack. It then constructs Recipes, which add themselves and their inventories to the
 * static lists here. The listener methods test those lists to recognise recipe inventories, and
 * getRecipe is the name-and-type lookup the commands use.
 */
package Mirolix.Recipes;

import Mirolix.Loader;
import Mirolix.Setup.ItemStackSerializer;
import Mirolix.Setup.VehicleType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Holds every loaded recipe and the inventories they open, shared across the plugin through static
 * lists. As a listener it saves an editor when it is closed and keeps previews from handing out
 * items.
 */
public class RecipeManager implements Listener {
    /**
     * Every live Recipe, in the order they were constructed.
     */
    public static ArrayList<Recipe> recipes = new ArrayList<Recipe>();
    /**
     * Editor inventories only. onInventoryClose tests this list.
     */
    public static ArrayList<Inventory> inventories = new ArrayList<Inventory>();
    /**
     * Preview inventories only. onInventoryClick tests this list.
     */
    public static ArrayList<Inventory> previews = new ArrayList<Inventory>();
    private static FileConfiguration cf = Loader.getInstance().getConfig();

    public static void loadRecipes(){
        for(VehicleType type : VehicleType.values()){
            // Vehicle types with no section in the config are skipped. Each key under a section is
            // a recipe name.
            if(cf.get(type.toString()) == null) continue;
            for(String s : cf.getConfigurationSection(type.toString()).getKeys(false)){
                HashMap<Integer, ItemStack> recipe = new HashMap<Integer, ItemStack>();
                List<String> items = cf.getStringList(type.toString() + "." + s);
                for(String string : items){
                    // "3#EMPTY" splits into "3" and "EMPTY", leaving slot 3 as AIR. Any other
                    // second part is deserialized.
                    String[] split = string.split("#");
                    ItemStack item = new ItemStack(Material.AIR);
                    if(!split[1].equals("EMPTY")){
                        item = ItemStackSerializer.deserialize(split[1]);
                    }
                    recipe.put(Integer.valueOf(split[0]), item);
                }
                // The loaded slots go into the map that the constructor filled with AIR, so slots
                // missing from the file stay AIR.
                Recipe r = new Recipe(s, type);
                r.items.putAll(recipe);
            }
        }
    }

    @EventHandler
    public void onInventoryClose(InventoryCloseEvent event){
        // Inventories that are not recipe editors leave here without scanning the recipes.
        if(!inventories.contains(event.getInventory())) return;
        for(Recipe r : recipes){
            // Matched by identity, because all editors share one title and cannot be told apart by
            // it.
            if(r.getEditor() == event.getInventory()){
                for(int i = 0; i < 9; i++){
                    ItemStack item = event.getInventory().getItem(i);
                    // Empty slots come back from getItem as null. Storing AIR instead lets
                    // saveInConfig call getType on every slot.
                    r.items.put(i, item == null ? new ItemStack(Material.AIR) : item);
                }
                r.saveInConfig();
            }
        }
    }

    @EventHandler
    public void onInventoryClick(InventoryClickEvent event){
        // getInventory is the top inventory of the view, so while a preview is open every click in
        // the view is cancelled, including clicks in the player's own inventory.
        if(previews.contains(event.getInventory())) event.setCancelled(true);
    }

    public static Recipe getRecipe(String name, VehicleType type){
        // Linear search that returns the first recipe with an exact, case-sensitive name match and
        // the same type, or null if none matches.
        for(Recipe r : recipes){
            if(r.getName().equals(name)&&r.getType()==type){
                return r;
            }
        }
        return null;
    }

}
