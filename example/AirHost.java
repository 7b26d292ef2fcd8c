// Plays the AIR runtime's part, under Robolectric: it loads the extension, calls its functions by
// name as ActionScript does, one call a line from the file named by -Dcalls (the name, then its
// arguments: integers, true/false, strings, "" for an empty string), and prints what each call
// returned and the status events that the context has sent since.
import android.app.Activity;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.lanvatia.plugin.air.extensions.LanvatiaAirExtension;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AirHost {

	@Test
	public void run() throws Exception {
		ShadowLog.stream = System.out;
		FREExtension extension = new LanvatiaAirExtension();
		extension.initialize();
		FREContext context = extension.createContext("");
		context.setActivity(Robolectric.buildActivity(Activity.class).setup().get());
		Map<String, FREFunction> functions = context.getFunctions();

		for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
			String[] words = line.trim().split("\\s+");
			if (words[0].isEmpty())
				continue;
			FREObject[] args = new FREObject[words.length - 1];
			for (int i = 1; i < words.length; i++)
				args[i - 1] = value(words[i]);
			System.out.println("> " + line);
			FREFunction function = functions.get(words[0]);
			System.out.println("  returned " + (function == null ? "(no such function)" : function.call(context, args)));
			for (String[] event : context.takeStatusEvents())
				System.out.println("  event " + event[0] + " " + event[1]);
		}
		context.dispose();
		extension.dispose();
	}

	private static FREObject value(String word) throws Exception {
		if (word.matches("-?\\d+"))
			return FREObject.newObject(Integer.parseInt(word));
		if (word.equals("true") || word.equals("false"))
			return FREObject.newObject(Boolean.parseBoolean(word));
		return FREObject.newObject(word.equals("\"\"") ? "" : word);
	}
}
