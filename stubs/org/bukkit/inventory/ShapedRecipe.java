// Stand-in for the Bukkit API's ShapedRecipe: a result and a grid of rows whose characters name
// ingredients.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.material.MaterialData;

public class ShapedRecipe implements Recipe {
	private final ItemStack result;
	private String[] rows;
	private final Map<Character, ItemStack> ingredients = new HashMap<>();

	public ShapedRecipe(ItemStack result) {
		this.result = result;
	}

	public ShapedRecipe shape(String... shape) {
		// Rows are not checked here, unlike Bukkit, which rejects more than three rows or columns.
		rows = shape.clone();
		return this;
	}

	/** The character must stand in the shape. */
	public ShapedRecipe setIngredient(char key, MaterialData ingredient) {
		if (String.join("", rows).indexOf(key) < 0) {
			throw new IllegalArgumentException("Symbol does not appear in the shape: " + key);
		}
		ingredients.put(key, new ItemStack(ingredient.getItemType(), 1, ingredient.getData()));
		return this;
	}

	public String[] getShape() {
		return rows.clone();
	}

	/** Each character of the shape, with null where it has no ingredient. */
	public Map<Character, ItemStack> getIngredientMap() {
		Map<Character, ItemStack> map = new LinkedHashMap<>();
		for (char key : String.join("", rows).toCharArray()) {
			map.put(key, ingredients.get(key));
		}
		return map;
	}

	@Override
	public ItemStack getResult() {
		return result;
	}
}
