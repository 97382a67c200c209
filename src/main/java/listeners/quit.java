/*
 * When a player leaves, deletes every dropped item in all loaded worlds, takes the player out of
 * interact.leben and replaces the quit message with a prefixed German one.
 */
package listeners;

import main.main_2;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class quit implements Listener{
	
	@EventHandler
	public void onQuit(PlayerQuitEvent e){
		Player p = e.getPlayer();
		for(World welt : Bukkit.getWorlds()){
			for(Entity entity : welt.getEntities()){
				if(entity instanceof Item){
					entity.remove();
				}
			}
			}
		interact.leben.remove(p);
		e.setQuitMessage(main_2.pr+"§r"+p.getDisplayName()+"§7 hat das Spiel Verlassen!");
		
	}

}
