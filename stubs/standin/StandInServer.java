// Stand-in for the Minecraft server: it loads the plug-in that plugin.yml on the classpath names,
// gives it a data folder, its commands and an economy, and enables it. Its main plays one op
// player who types lines on standard input (see README.md).
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, PluginManager, ServicesManager {
	public final List<Listener> listeners = new ArrayList<>();
	public final Economy economy = new StandInEconomy();
	public final JavaPlugin plugin;
	private final List<Recipe> recipes = new ArrayList<>();
	private final Map<String, PluginCommand> commands = new LinkedHashMap<>();

	/** Loads and enables the plug-in, with its data folder in pluginsFolder. */
	@SuppressWarnings("unchecked")
	public StandInServer(File pluginsFolder) throws ReflectiveOperationException {
		Bukkit.setServer(this);
		Map<String, Object> description = new Yaml().load(StandInServer.class.getResourceAsStream("/plugin.yml"));
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
		for (Map.Entry<String, Map<String, Object>> command : declared.entrySet()) {
			commands.put(command.getKey(), new PluginCommand((String) command.getValue().get("usage")));
		}
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new File(pluginsFolder, (String) description.get("name")), commands);
		plugin.onEnable();
	}

	@Override
	public boolean addRecipe(Recipe recipe) {
		return recipes.add(recipe);
	}

	@Override
	public Iterator<Recipe> recipeIterator() {
		return recipes.iterator();
	}

	@Override
	public PluginManager getPluginManager() {
		return this;
	}

	@Override
	public ServicesManager getServicesManager() {
		return this;
	}

	@Override
	public <T> T load(Class<T> service) {
		return service.isInstance(economy) ? service.cast(economy) : null;
	}

	/** Runs a command line without its slash, as typed by the sender. */
	@Override
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split(" +");
		PluginCommand command = commands.get(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command.");
			return false;
		}
		command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		return true;
	}

	@Override
	public void registerEvents(Listener listener, Plugin plugin) {
		listeners.add(listener);
	}

	/** Calls each listener's event handlers that take this kind of event. */
	@Override
	public void callEvent(Event event) {
		// This EventHandler has no priority or ignoreCancelled, so handlers run in the order their
		// listeners were registered and every handler sees a cancelled event, where Bukkit sorts
		// handlers by priority.
		for (Listener listener : listeners) {
			// getMethods finds only public handlers, inherited ones included, and any whose
			// parameter type the event is an instance of; Bukkit also registers non-public
			// handlers declared in the listener's class.
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
						&& method.getParameterTypes()[0].isInstance(event)) {
					try {
						method.invoke(listener, event);
					} catch (InvocationTargetException e) {
						// A handler's exception stops the remaining handlers and reaches the
						// caller wrapped, where Bukkit logs it and goes on with the other
						// handlers.
						throw new RuntimeException(e.getCause());
					} catch (IllegalAccessException e) {
						throw new IllegalStateException(e);
					}
				}
			}
		}
	}

	/** Clicks a slot of the player's open inventory; true when a listener cancelled the click. */
	public boolean click(StandInPlayer player, int slot) {
		Inventory open = player.getOpenInventory();
		InventoryClickEvent event = new InventoryClickEvent(open, open.getItem(slot), player);
		callEvent(event);
		return event.isCancelled();
	}

	private void type(StandInPlayer player, String line) {
		String[] words = line.split(" +");
		if (line.startsWith("/")) {
			dispatchCommand(player, line.substring(1));
		} else if (words[0].equals("put")) {
			player.getOpenInventory().setItem(Integer.parseInt(words[1]), new ItemStack(Material.valueOf(words[2])));
		} else if (words[0].equals("click")) {
			System.out.println("click " + words[1] + (click(player, Integer.parseInt(words[1])) ? ": cancelled" : ": not cancelled"));
		} else if (words[0].equals("close")) {
			player.closeInventory();
		} else if (!line.isEmpty()) {
			System.out.println("Type /command args, put <slot> <MATERIAL>, click <slot> or close.");
		}
	}

	private static String plain(String text) {
		return text == null ? "" : text.replaceAll("\u00A7.", "");
	}

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(new File("target/plugins"));
		StandInPlayer player = new StandInPlayer(true);
		server.economy.depositPlayer(player, 1000);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			System.out.println("> " + line);
			try {
				server.type(player, line.trim());
			} catch (RuntimeException e) {
				System.out.println("error: " + e);
			}
			for (String message : player.messages) {
				System.out.println(plain(message));
			}
			player.messages.clear();
			Inventory open = player.getOpenInventory();
			if (open != null) {
				System.out.println("[open: " + plain(open.getTitle()) + "]");
				for (int slot = 0; slot < open.getSize(); slot++) {
					ItemStack item = open.getItem(slot);
					if (item != null) {
						System.out.println("  " + slot + ": " + item.getType() + " x" + item.getAmount() + " " + plain(item.getItemMeta().getDisplayName()));
					}
				}
			}
		}
	}
}
