package QuavaTo;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.entity.Player;

// This is the action bar message above the hotbar
public class ActionBar {

	// The text of the action bar
	private final String text;

	public ActionBar(String text) {
		this.text = text;
	}

	// Send the text to the player's action bar
	public void sendToPlayer(Player p) {
		p.spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(text));
	}
}
