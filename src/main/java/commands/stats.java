/*
 * Shows the sender their kills, deaths and kill/death ratio from Stats2 when the stats command is
 * run without arguments.
 */
package commands;

import methoden.Stats2;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class stats implements CommandExecutor
{

          @Override
          public boolean onCommand(CommandSender sender, Command c, String label, String[] args)
          {
                    Player p = (Player) sender;
                    if(c.getName().equalsIgnoreCase("stats")) {
                              int deaths = Stats2.getDeaths(p.getName());
                              int kills = Stats2.getKills(p.getName());
                              // The integer counts are cast to double so the ratio keeps its
                              // decimals: 7 kills and 2 deaths give "3.5".
                              String kd = String.valueOf((double) kills / deaths);
                              // Any argument makes the command send nothing, while it still
                              // returns true.
                              if(args.length == 0) {
                                        p.sendMessage("§7[]§7§m-----------§r§7[ §cKnockBackFFA §8┃ §cStats §7]§7§m-----------§r§7[]");
                                        p.sendMessage("");
                                        p.sendMessage("§cDeine §cKills: §7" + Stats2.getKills(p.getName()));
                                        p.sendMessage("§cDeine Tode: §7" + Stats2.getDeaths(p.getName()));
                                        // With zero deaths the division yields "Infinity" when
                                        // kills are above 0, or "NaN" when kills are 0, and both
                                        // are shown as 0 here. Kills and deaths are also fetched
                                        // again for the two lines above.
                                        p.sendMessage("§cDeine KD/r: §7" + kd.replace("Infinity", "0").replace("NaN", "0"));
                                        p.sendMessage("");
                                        p.sendMessage("§7[]§7§m-----------§r§7[ §cKnockBackFFA §8┃ §cStats §7]§7§m-----------§r§7[]");
                              }
                    }
                    return true;
          }
}
