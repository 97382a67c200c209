/*
 * Cancels every food level change, so players' food levels stay where they are.
 */
package listeners;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.FoodLevelChangeEvent;

public class food implements Listener
{
          @EventHandler
          public void onFood(FoodLevelChangeEvent e) {
                    e.setCancelled(true);
          }
}
