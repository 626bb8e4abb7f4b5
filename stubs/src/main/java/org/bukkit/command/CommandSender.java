// Stand-in for the Bukkit API.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CommandSender {
	private final List<String> permissions;
	private final List<String> messages = new ArrayList<String>();
	public CommandSender(String... permissions) {
		this.permissions = Arrays.asList(permissions);
	}
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}
	/**
	 * Only records the message, where Bukkit's sendMessage shows it to the sender.
	 */
	public void sendMessage(String message) {
		messages.add(message);
	}
	public List<String> getMessages() {
		return messages;
	}
}
