// Stand-in for the Bukkit API, not the real one: colour codes as the section sign plus a code character.
package org.bukkit;

public enum ChatColor {

	/**
	 * Only three of Bukkit's colours are defined here; the others and all formatting constants are
	 * absent.
	 */
	BLACK('0'), GOLD('6'), WHITE('f');

	private static final String COLOR_CODES = "0123456789abcdefklmnor";

	private final char colorCode;

	ChatColor(char colorCode){
		this.colorCode = colorCode;
	}

	@Override
	public String toString(){
		return "\u00A7" + colorCode;
	}

	public static String translateAlternateColorCodes(char alternateColorCharacter, String textToTranslate){
		char[] characters = textToTranslate.toCharArray();
		for( int index = 0; index < characters.length - 1; index++ ){
			if( characters[index] == alternateColorCharacter && COLOR_CODES.indexOf(Character.toLowerCase(characters[index + 1])) >= 0 ){
				characters[index] = '\u00A7';
				characters[index + 1] = Character.toLowerCase(characters[index + 1]);
			}
		}
		return new String(characters);
	}

	public static String stripColor(String textWithColors){
		return textWithColors == null ? null : textWithColors.replaceAll("(?i)\u00A7[0-9a-fk-or]", "");
	}

}
