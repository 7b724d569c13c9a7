package Mirolix.Recipes;

import Mirolix.Loader;
import Mirolix.Setup.ItemStackSerializer;
import Mirolix.Setup.VehicleType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Holds every loaded recipe and the inventories they open, shared across the plugin through static
 * lists.
 */
public class RecipeManager {
    public static ArrayList<Recipe> recipes = new ArrayList<Recipe>();
    public static ArrayList<Inventory> inventories = new ArrayList<Inventory>();
    public static ArrayList<Inventory> previews = new ArrayList<Inventory>();
    private static FileConfiguration cf = Loader.getInstance().getConfig();

    public static void loadRecipes(){
        for(VehicleType type : VehicleType.values()){
            // A type with no section in the config has no saved recipes and is skipped.
            if(cf.get(type.toString()) == null) continue;
            for(String s : cf.getConfigurationSection(type.toString()).getKeys(false)){
                HashMap<Integer, ItemStack> recipe = new HashMap<Integer, ItemStack>();
                List<String> items = cf.getStringList(type.toString() + "." + s);
                for(String string : items){
                    // Each entry is expected as "index#data"; an entry without "#" would have no
                    // second part.
                    String[] split = string.split("#");
                    ItemStack item = new ItemStack(Material.AIR);
                    if(!split[1].equals("EMPTY")){
                        item = ItemStackSerializer.deserialize(split[1]);
                    }
                    recipe.put(Integer.valueOf(split[0]), item);
                }
                // The constructor fills every slot with AIR, and the loaded map then replaces that
                // map as a whole, so slots missing from the file are absent rather than AIR.
                Recipe r = new Recipe(s, type);
                r.items = recipe;
            }
        }
    }

    /**
     * Returns the first recipe whose name matches exactly, case-sensitive, and whose type matches,
     * or null when there is none.
     */
    public static Recipe getRecipe(String name, VehicleType type){
        for(Recipe r : recipes){
            if(r.getName().equals(name)&&r.getType()==type){
                return r;
            }
        }
        return null;
    }

}
