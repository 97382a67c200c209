/*
 * Reacts to player deaths by clearing every dropped item in all worlds, updating Stats2,
 * announcing the death to players outside interact.tod and refreshing scoreboards through
 * join.setBoard. The killer's experience level serves as the running killstreak and is announced
 * at fixed milestones, while the victim's level goes back to 0. addtokillstreak keeps a second,
 * name-keyed killstreak map with its own milestone announcements, and onDeath does not call it.
 */
package listeners;

import java.util.HashMap;
import java.util.Map;

import main.main_2;

import methoden.Stats2;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class death implements Listener
{
          /**
           * The map is static, so all instances share it. It is keyed by player name, so a
           * rejoining player keeps their count, and nothing in this file removes entries.
           */
          public static Map<String, Integer> killstreak = new HashMap<>();
          
          @EventHandler
          public void onDeath(PlayerDeathEvent e)
          {
                    Player p = e.getEntity();
                    // The victim's level is the killstreak counter, so dying resets it to 0.
                    p.setLevel(0);
                    interact.leben.remove(p);
                    // Every Item entity in every loaded world is removed, not only the victim's
                    // drops, so items dropped by other players also vanish on each death.
                    for(World welt : Bukkit.getWorlds()) {
                              for(Entity entity : welt.getEntities()) {
                                        if(entity instanceof Item) {
                                                  entity.remove();
                                        }
                              }
                    }
                    // getKiller returns a Player or null, so this check separates deaths caused by
                    // a player from all other deaths.
                    if(p.getKiller() instanceof Player) {
                              p.setLevel(0);
                              // For example, a killer at level 4 goes to 5 and the 5er message
                              // below is broadcast, while a killer going to 6 gets nothing, since
                              // only exact milestone values match.
                              p.getKiller().setLevel(p.getKiller().getLevel() + 1);
                              // The death message goes to every online player who is not in interact.tod.
                              for(Player o : Bukkit.getOnlinePlayers()) {
                                        if(!interact.tod.contains(o)) {
                                                  o.sendMessage(main_2.pr + "§r" + p.getPlayer().getDisplayName() + " §7wurde von §r" + p.getKiller().getDisplayName() + " §7getötet!");
                                        }
                              }
                              // The victim's death and the killer's kill are both counted, whereas
                              // the branch without a killer counts only the death.
                              Stats2.addDeaths(p.getPlayer().getName(), 1);
                              Stats2.addKills(p.getPlayer().getKiller().getName(), 1);
                              // The milestones are 3, 5, 10, 20, 30, 40, 50, 75 and 100. Unlike
                              // the death message above, these go through Bukkit.broadcastMessage,
                              // without the interact.tod filter.
                              if(p.getKiller().getLevel() == 100) {
                                        Bukkit.broadcastMessage(main_2.pr + "§r" + p.getKiller().getDisplayName() + " §7hat eine §c100er §7killstreak");
                              } else if(p.getKiller().getLevel() == 75) {
                                        Bukkit.broadcastMessage(main_2.pr + "§r" + p.getKiller().getDisplayName() + " §7hat eine §c75er §7killstreak");
                              } else if(p.getKiller().getLevel() == 50) {
                                        Bukkit.broadcastMessage(main_2.pr + "§r" + p.getKiller().getDisplayName() + " §7hat eine §c50er §7killstreak");
                              } else if(p.getKiller().getLevel() == 40) {
                                        Bukkit.broadcastMessage(main_2.pr + "§r" + p.getKiller().getDisplayName() + " §7hat eine §c40er §7killstreak");
                              } else if(p.getKiller().getLevel() == 30) {
                                        Bukkit.broadcastMessage(main_2.pr + "§r" + p.getKiller().getDisplayName() + " §7hat eine §c30er §7killstreak");
                              }else if(p.getKiller().getLevel() == 20) {
                                        Bukkit.broadcastMessage(main_2.pr + "§r" + p.getKiller().getDisplayName() + " §7hat eine §c20er §7killstreak");
                              }else if(p.getKiller().getLevel() == 10) {
                                        Bukkit.broadcastMessage(main_2.pr + "§r" + p.getKiller().getDisplayName() + " §7hat eine §c10er §7killstreak");
                              }else if(p.getKiller().getLevel() == 5) {
                                        Bukkit.broadcastMessage(main_2.pr + "§r" + p.getKiller().getDisplayName() + " §7hat eine §c5er §7killstreak");
                              } else if(p.getKiller().getLevel() == 3) {
                                        Bukkit.broadcastMessage(main_2.pr + "§r" + p.getKiller().getDisplayName() + " §7hat eine §c3er §7killstreak");
                              }
                              // A null death message stops the server's own death message, leaving
                              // only the custom ones.
                              e.setDeathMessage(null);
                              // Both scoreboards are redrawn after the stats and level changes so
                              // they show the new values.
                              join.setBoard(p);
                              join.setBoard(p.getKiller());
                    } else {
                              // A death without a player killer adds one death and sends a neutral
                              // message, with no level or kill change beyond the reset above.
                              e.setDeathMessage(null);
                              Stats2.addDeaths(p.getPlayer().getName(), 1);
                              for(Player o : Bukkit.getOnlinePlayers()) {
                                        if(!interact.tod.contains(o)) {
                                                  o.sendMessage(main_2.pr + "§r" + p.getPlayer().getDisplayName() + " §7ist gestorben!");
                                        }
                              }
                              join.setBoard(p);
                    }
          }
          
          /**
           * Counts kills per name in the map; a name not yet present starts at 1.
           */
          public void addtokillstreak(Player killer)
          {
                    String name = killer.getName();
                    // An existing count is incremented and checked against the same milestones as
                    // onDeath: a count of 9 becomes 10 on the next kill, which broadcasts the 10er
                    // message.
                    if(killstreak.containsKey(name)) {
                              int kills = killstreak.get(name);
                              kills++;
                              killstreak.put(name, kills);
                              if(kills == 100) {
                                        Bukkit.broadcastMessage(main_2.pr + "§r" + killer.getDisplayName() + " §7hat eine §c100er §7killstreak");
                              } else if(kills == 75) {
                                        Bukkit.broadcastMessage(main_2.pr + "§r" + killer.getDisplayName() + " §7hat eine §c75er §7killstreak");
                              } else if(kills == 50) {
                                        Bukkit.broadcastMessage(main_2.pr + "§r" + killer.getDisplayName() + " §7hat eine §c50er §7killstreak");
                              } else if(kills == 40) {
                                        Bukkit.broadcastMessage(main_2.pr + "§r" + killer.getDisplayName() + " §7hat eine §c40er §7killstreak");
                              } else if(kills == 30) {
                                        Bukkit.broadcastMessage(main_2.pr + "§r" + killer.getDisplayName() + " §7hat eine §c30er §7killstreak");
                              }else if(kills == 20) {
                                        Bukkit.broadcastMessage(main_2.pr + "§r" + killer.getDisplayName() + " §7hat eine §c20er §7killstreak");
                              }else if(kills == 10) {
                                        Bukkit.broadcastMessage(main_2.pr + "§r" + killer.getDisplayName() + " §7hat eine §c10er §7killstreak");
                              }else if(kills == 5) {
                                        Bukkit.broadcastMessage(main_2.pr + "§r" + killer.getDisplayName() + " §7hat eine §c5er §7killstreak");
                              } else if(kills == 3) {
                                        Bukkit.broadcastMessage(main_2.pr + "§r" + killer.getDisplayName() + " §7hat eine §c3er §7killstreak");
                              }
                    } else {
                              killstreak.put(name, 1);
                              // The level-up sound plays only for a name's first recorded kill,
                              // not on later increments.
                              killer.playSound(killer.getLocation(), Sound.LEVEL_UP, 1.0F, 1.0F);
                    }
          }
}
