/*
 * Cancels damage to players standing above the height stored under Y in
 * plugins/KnockBackFFA/grenze2.yml, and cancels all player fall damage while that file exists.
 * Both handlers reload the file on every event.
 */
package listeners;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;

public class damage implements Listener
{
          @EventHandler
          public void onDamage(EntityDamageByEntityEvent e) {
                    if(!(e.getEntity() instanceof Player)) {
                              return;
                    }
                    Player p = (Player) e.getEntity();
                    // Health is reset to 20 at each hit by an entity, before the file and height
                    // checks, so the hit's damage is taken from full health.
                    p.setHealth(20.0);
                    double y = p.getLocation().getY();
                    File file1 = new File("plugins//KnockBackFFA//grenze2.yml");
                    if(!file1.exists()) {
                              return;
                    }
                    // A missing Y key reads as 0.0, so in that case any player above height 0
                    // takes no damage from entities.
                    YamlConfiguration cfg1 = YamlConfiguration.loadConfiguration(file1);
                    // no damage above the configured height
                    if(y > cfg1.getDouble("Y")) {
                              e.setCancelled(true);
                    }
          }
          
          @EventHandler
          public void onFallDamage(EntityDamageEvent e)
          {
                    try {
                              // Non-player entities make this cast throw ClassCastException, which
                              // the empty catch swallows, so their damage is left alone.
                              Player p = (Player) e.getEntity();
                              double y = p.getLocation().getY();
                              File file1 = new File("plugins//KnockBackFFA//grenze2.yml");
                              if(!file1.exists()) {
                                        return;
                              }
                              YamlConfiguration cfg1 = YamlConfiguration.loadConfiguration(file1);
                              if(y > cfg1.getDouble("Y")) {
                                        e.setCancelled(true);
                              }
                              // Fall damage is cancelled at any height, but only when grenze2.yml
                              // exists, because of the early return above.
                              if((e.getEntity() instanceof Player) && e.getCause() == EntityDamageEvent.DamageCause.FALL) {
                                        e.setCancelled(true);
                              }
                    }
                    catch(Exception ignored)
                    {
                    }
          }
}
