// Stand-in for a server's command sender, such as its console: it keeps what it was sent. An op
// has every permission; any other sender those it was given.
package standin;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.command.CommandSender;

public class StandInSender implements CommandSender {
	public final List<String> messages = new ArrayList<>();
	public final Set<String> permissions = new HashSet<>();
	private final boolean op;

	public StandInSender(boolean op) {
		this.op = op;
	}

	@Override
	public void sendMessage(String message) {
		messages.add(message);
	}

	@Override
	public boolean hasPermission(String name) {
		return op || permissions.contains(name);
	}
}
