/*
 * Creates one Recipe per vehicle configured under each type's section, then builds them.
 * Construction and building are separate passes. First, every Recipe adds itself to the list and
 * both maps. Only after that does registerRecipes call make on each one, in list order.
 */
package Mirolix.Managers.Recipes;

import Mirolix.Loader;
import Mirolix.Setup.VehicleType;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.configuration.file.FileConfiguration;

public class RecipeManager {
	
	private static FileConfiguration cf = Loader.getInstance().getConfig();
	
	public static ArrayList<Recipe> recipes = new ArrayList<Recipe>();
	/**
	 * Recipe reads these maps to find its own name and type. Both are filled in its constructor.
	 */
	static HashMap<Recipe, String> names = new HashMap<>();
	static HashMap<Recipe, VehicleType> types = new HashMap<>();
	
	/**
	 * getKeys(false) gives only the direct children of a section, which are the vehicle names. If
	 * a section is missing, getConfigurationSection returns null and this loop throws.
	 */
	public static void registerRecipes() {
		for(String car : cf.getConfigurationSection(VehicleType.CAR.get()).getKeys(false)) {
			new Recipe(VehicleType.CAR, car);
		}
		for(String bike : cf.getConfigurationSection(VehicleType.BIKE.get()).getKeys(false)) {
			new Recipe(VehicleType.BIKE, bike);
		}
		for(String train : cf.getConfigurationSection(VehicleType.TRAIN.get()).getKeys(false)) {
			new Recipe(VehicleType.TRAIN, train);
		}
		for(String plane : cf.getConfigurationSection(VehicleType.PLANE.get()).getKeys(false)) {
			new Recipe(VehicleType.PLANE, plane);
		}
		for(String raft : cf.getConfigurationSection(VehicleType.RAFT.get()).getKeys(false)) {
			new Recipe(VehicleType.RAFT, raft);
		}
		for(String helicopter : cf.getConfigurationSection(VehicleType.HELICOPTER.get()).getKeys(false)) {
			new Recipe(VehicleType.HELICOPTER, helicopter);
		}
		for(String parachute : cf.getConfigurationSection(VehicleType.PARACHUTE.get()).getKeys(false)) {
			new Recipe(VehicleType.PARACHUTE, parachute);
		}
		for(String tank : cf.getConfigurationSection(VehicleType.TANK.get()).getKeys(false)) {
			new Recipe(VehicleType.TANK, tank);
		}
		for(String broom : cf.getConfigurationSection(VehicleType.BROOM.get()).getKeys(false)) {
			new Recipe(VehicleType.BROOM, broom);
		}
		for(String submarine : cf.getConfigurationSection(VehicleType.SUBMARINE.get()).getKeys(false)) {
			new Recipe(VehicleType.SUBMARINE, submarine);
		}
		
		// The list order is the type order above, followed by key order within each section.
		for (Recipe r : recipes) 
			r.make();
	}
}
