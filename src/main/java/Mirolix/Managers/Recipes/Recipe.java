/*
 * Builds a shaped crafting recipe for one configured vehicle and registers it with the server. A
 * Recipe keeps its vehicle type and name in RecipeManager's static maps, keyed by the instance and
 * written by the constructor. make() reads them back, takes the result item from the vehicle
 * manager for that type, and fills a 3x3 grid from the config string list for that vehicle.
 */
package Mirolix.Managers.Recipes;

import Mirolix.Loader;
import Mirolix.Managers.VehicleItems;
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

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;

public class Recipe {
	
	private FileConfiguration cf = Loader.getInstance().getConfig();
	
	/**
	 * Adds the new instance to the manager's list and both maps. Recipe does not override equals
	 * or hashCode, so the maps key on this exact object.
	 */
	public Recipe(VehicleType type, String name) {
		RecipeManager.recipes.add(this);
		RecipeManager.types.put(this, type);
		RecipeManager.names.put(this, name);
	}
	
	/**
	 * Returns the Vehicles plugin's item for this recipe's type and name.
	 */
	public ItemStack getVehicleItem() {
		
		// The ten branches cover every vehicle type, each calling its manager's lookup by name, so
		// null comes back only when the stored type is null.
		VehicleType type = RecipeManager.types.get(this);
		String name = RecipeManager.names.get(this);
		
		if(type == VehicleType.CAR) {
			return CarManager.getCarItem(name);
		}
		else if(type == VehicleType.BIKE) {
			return BikeManager.getBikeItem(name);
		}
		else if(type == VehicleType.TRAIN) {
			return TrainManager.getTrainItem(name);
		}
		else if(type == VehicleType.PLANE) {
			return PlaneManager.getPlaneItem(name);
		}
		else if(type == VehicleType.HELICOPTER) {
			return HelicopterManager.getHelicopterItem(name);
		}
		else if(type == VehicleType.RAFT) {
			return RaftManager.getRaftItem(name);
		}
		else if(type == VehicleType.PARACHUTE) {
			return ParachuteManager.getParachuteItem(name);
		}
		else if(type == VehicleType.SUBMARINE) {
			return SubmarineManager.getSubmarineItem(name);
		}
		else if(type == VehicleType.BROOM) {
			return BroomManager.getBroomItem(name);
		}
		else if(type == VehicleType.TANK) {
			return TankManager.getTankItem(name);
		}
		
		return null;
	}
	
	public void make() {
		
		// Type and name form the config path: CAR with name Sport gives Cars.Sport, whose string
		// list holds the grid entries.
		VehicleType type = RecipeManager.types.get(this);
		String name = RecipeManager.names.get(this);
		
		ShapedRecipe recipe = new ShapedRecipe(getVehicleItem());
		// Each digit is a grid key: 1-3 is the top row, 4-6 the middle and 7-9 the bottom, so an
		// entry's slot digit chooses its cell.
		recipe.shape("123","456","789");

		// Each entry is "slot:material" or "slot:material:damage"; WHEEL and ENGINE stand for the custom parts
		for (String s : cf.getStringList(type.get() + "." + name)) {
			String[] breakdown = s.split(":");
			// An entry without a colon names no material and is skipped.
			if (breakdown.length < 2) continue;
			
			// Only the first character is used as the key, so "5:STONE" fills the centre cell.
			char slot = breakdown[0].charAt(0);
            // Material.matchMaterial returns null for an unknown name; WHEEL and ENGINE are
            // handled before the material is used, and any other unknown name leaves its slot empty.
            Material material = Material.matchMaterial(breakdown[1]);
            
			short damage = 0;
			// A damage value is read only when there are exactly three parts, as in "5:STONE:1". A
			// non-numeric third part throws NumberFormatException and ends make().
			if (breakdown.length == 3)
				damage = Short.valueOf(breakdown[2]);	            		            
			
            if(breakdown[1].equals("WHEEL")) {
            	// The part goes in by its material data, so the grid matches on the part item's
            	// material and data value.
            	recipe.setIngredient(slot, VehicleItems.getWheelItem().getData());
            	continue;
            }
            else if(breakdown[1].equals("ENGINE")) {
            	recipe.setIngredient(slot, VehicleItems.getEngineItem().getData());
            	continue;
            }
            
            ItemStack item = material == null ? null : new ItemStack(material, 1, damage);
            
            if (item != null) {
            	// An AIR entry sets no ingredient, so its cell stays empty.
            	if(item.getType() != Material.AIR) {	                
	                recipe.setIngredient(slot, item.getData());
            	}
            }
		}	
		
		Bukkit.getServer().addRecipe(recipe);
	}
}
