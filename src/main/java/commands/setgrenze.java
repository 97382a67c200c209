/*
 * Handles a player command that records the player's current height and world name as a boundary
 * in plugins/KnockBackFFA/grenze.yml. Console senders and players without the plugin.grenze
 * permission are turned away. Otherwise the folder and file are created when missing, the YAML is
 * loaded, the two keys are overwritten and the file is saved.
 */
package commands;

import java.io.File;
import java.io.IOException;

import main.main_2;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class setgrenze implements
          CommandExecutor
{
          @Override
          public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
          {
                    // Console senders get a plain stdout message instead of a chat reply, and
                    // returning true keeps Bukkit from printing the command usage.
                    if(sender instanceof ConsoleCommandSender) {
                              System.out.println("Nicht für Konsolen!");
                              return true;
                    }
                    Player p = (Player) sender;
                    if(!p.hasPermission("plugin.grenze")) {
                              p.sendMessage("§4Du hast kein Permissions!");
                              return true;
                    }
                    File ordner = new File("plugins//KnockBackFFA");
                    File file = new File("plugins//KnockBackFFA//grenze.yml");
                    // The folder is made only when the file is missing, and mkdir does nothing if
                    // the folder already exists.
                    if(!file.exists()) {
                              ordner.mkdir();
                    }
                    if(!file.exists()) {
                              try
                              {
                                        file.createNewFile();
                              }
                              catch(IOException e)
                              {
                                        e.printStackTrace();
                              }
                    }
                    YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
                    
                    Location loc = p.getLocation();
                    double y = p.getLocation().getY();
                    String weltname = loc.getWorld().getName();
                    // Each run replaces the previous Y and Welt values, so only the most recent
                    // position is kept.
                    cfg.set("Y", y);
                    cfg.set("Welt", weltname);
                    // The confirmation is sent before saving, so it appears even if the save below
                    // fails.
                    p.sendMessage(main_2.pr + "§cDu stirbst absofort ab dieser höhe !");
                    try
                    {
                              cfg.save(file);
                    }
                    catch(IOException e) { e.printStackTrace(); }
                    return true;
          }
}
