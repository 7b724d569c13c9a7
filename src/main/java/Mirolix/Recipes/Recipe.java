/*
 * Represents one vehicle recipe: a 3x3 item grid keyed by slots 0–8, plus the vehicle item fetched
 * by name from the matching vehicle plugin manager. Each instance adds itself and its two
 * dispenser inventories to RecipeManager's static lists when constructed, and remove() undoes
 * both. RecipeManager copies the editor's contents back into items when it closes and then calls
 * saveInConfig, which stores the grid under the config path TYPE.name. The preview inventory shows
 * the same grid.
 */
package Mirolix.Recipes;

import Mirolix.Loader;
import Mirolix.Setup.ItemStackSerializer;
import Mirolix.Setup.VehicleType;

import es.pollitoyeye.Bikes.BikeManager;
import es.pollitoyeye.Bikes.BroomManager;
import es.pollitoyeye.Bikes.CarManager;
import es.pollitoyeye.Bikes.HelicopterManager;
import es.pollitoyeye.Bikes.ParachuteManager;
import es.pollitoyeye.Bikes.PlaneManager;
import es.pollitoyeye.Bikes.RaftManager;
import es.pollitoyeye.Bikes.SubmarineManager;
import es.pollitoyeye.Bikes.TankManager;
import es.pollitoyeye.Bikes.TrainManager;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Recipe {
    /**
     * Fetched once when the class is first used, so Loader's instance must already exist by then.
     * All recipes share it.
     */
    private static FileConfiguration cf = Loader.getInstance().getConfig();

    private String name;
    private VehicleType type;
    /**
     * Public because RecipeManager writes slots into it directly. After construction it holds keys
     * 0–8.
     */
    public HashMap<Integer, ItemStack> items;
    private ItemStack result;
    private Inventory editor;
    private Inventory preview;

    public Recipe(String name, VehicleType type){
        // Registration happens before the fields are set, so getRecipe finds the recipe as soon as
        // construction finishes.
        RecipeManager.recipes.add(this);
        this.name = name;
        this.type = type;
        // The anonymous subclass fills all nine slots with AIR, so items.get(i) in the loops below
        // never returns null.
        items = new HashMap<Integer, ItemStack>(){{
            for(int i = 0; i < 9; i++)
                put(i, new ItemStack(Material.AIR));
        }};
        createEditor();
        createPreview();
        createShapedRecipe();
    }

    private void createEditor(){
        // A dispenser inventory has nine slots, matching keys 0–8. Every editor gets the same
        // title, so RecipeManager tells editors apart by instance.
        editor = Bukkit.createInventory(null, InventoryType.DISPENSER, ChatColor.BLUE + "Recipe Builder");
        for(int i = 0; i < 9; i++){
            editor.setItem(i, items.get(i));
        }
        RecipeManager.inventories.add(editor);
    }

    private void createPreview(){
        preview = Bukkit.createInventory(null, InventoryType.DISPENSER, ChatColor.BLUE + name + "'s §a§a§a§a§b§a§a§a§a§9Recipe");
        for(int i = 0; i < 9; i++){
            preview.setItem(i, items.get(i));
        }
        RecipeManager.previews.add(preview);
    }

    private void createShapedRecipe(){
        result = new ItemStack(Material.AIR);
        // Picks the vehicle item named after this recipe from the manager for its type. A type
        // without a case keeps the AIR default.
        switch (type){
            case CAR:
                result = CarManager.getCarItem(name);
                break;
            case BIKE:
                result = BikeManager.getBikeItem(name);
                break;
            case TRAIN:
                result = TrainManager.getTrainItem(name);
                break;
            case RAFT:
                result = RaftManager.getRaftItem(name);
                break;
            case HELICOPTER:
                result = HelicopterManager.getHelicopterItem(name);
                break;
            case PARACHUTE:
                result = ParachuteManager.getParachuteItem(name);
                break;
            case PLANE:
                result = PlaneManager.getPlaneItem(name);
                break;
            case BROOM:
                result = BroomManager.getBroomItem(name);
                break;
            case SUBMARINE:
                result = SubmarineManager.getSubmarineItem(name);
                break;
            case TANK:
                result = TankManager.getTankItem(name);
                break;
            default:
                break;
        }
        if(result.getType() == Material.AIR) return;
    }

    public void openEditor(Player p){
        // Slots are refreshed from items before opening. The editor is one inventory per recipe,
        // so players who open it together see the same contents.
        for(int i = 0; i < 9; i++){
            editor.setItem(i, items.get(i));
        }
        p.openInventory(editor);
    }

    public void preview(Player p){
        // Copies the current grid each time, so the preview reflects edits saved since the last
        // viewing.
        for(int i = 0; i < 9; i++){
            preview.setItem(i, items.get(i));
        }
        p.openInventory(preview);
    }

    public void saveInConfig(){
        ArrayList<String> save = new ArrayList<String>();
        for(int i = 0; i < 9; i++){
            String serialized;
            serialized = ItemStackSerializer.serialize(items.get(i));
            // AIR slots replace their serialized form with the marker "EMPTY". For example, an
            // empty slot 4 is stored as "4#EMPTY", which loadRecipes turns back into AIR.
            if(items.get(i).getType() == Material.AIR) serialized = "EMPTY";
            save.add(i + "#" + serialized);
        }
        // Writes a nine-string list under a path such as "CAR.Speedy", replacing any earlier list,
        // then saves the file.
        cf.set(type.toString()+"."+name, save);
        Loader.getInstance().saveConfig();
    }

    public void remove(){
        RecipeManager.recipes.remove(this);
        RecipeManager.inventories.remove(editor);
        RecipeManager.previews.remove(preview);
        // Setting the path to null deletes the key, so loadRecipes will not rebuild this recipe.
        cf.set(type.toString()+"."+name, null);
        Loader.getInstance().saveConfig();
    }

    public String getName() {
        return name;
    }

    public VehicleType getType() {
        return type;
    }

    public ItemStack getResult() {
        return result;
    }

    public Inventory getEditor(){
        return editor;
    }

}
