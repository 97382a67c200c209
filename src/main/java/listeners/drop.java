/*
 * Cancels every item drop by players, so nothing can be thrown out of an inventory.
 */
package listeners;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;

public class drop implements Listener
{
          @EventHandler
          public void onDrop(PlayerDropItemEvent e) {
                    e.setCancelled(true);
          }
}
