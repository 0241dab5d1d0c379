/*
 * Prints each argument's id, its code, and the id decoded back, showing the round trip.
 */
import com.eltevel.itemcodecrypt.ItemCodeCrypt;

/**
 * 示例：打印每个商品id、混淆后的字符串，以及从中还原的id
 */
public class ItemCodeExample {
	public static void main(String[] args) throws Exception {
		for (String arg : args) {
			// Non-numeric arguments throw NumberFormatException.
			long itemId = Long.parseLong(arg);
			String code = ItemCodeCrypt.getCode(itemId);
			System.out.println(itemId + " -> " + code + " -> " + ItemCodeCrypt.getItemId(code));
		}
	}
}
