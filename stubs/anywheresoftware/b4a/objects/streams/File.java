/* A small working replacement of the B4A runtime's File: files of a folder, or of the app's assets. */
package anywheresoftware.b4a.objects.streams;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class File {
	public static String getDirAssets() {
		return "AssetsDir";
	}

	public static boolean Exists(String Dir, String FileName) throws IOException {
		try {
			OpenInput(Dir, FileName).getObject().close();
			return true;
		} catch (FileNotFoundException e) {
			return false;
		}
	}

	public static InputStreamWrapper OpenInput(String Dir, String FileName) throws IOException {
		InputStreamWrapper in = new InputStreamWrapper();
		in.stream = Dir.equals(getDirAssets()) ? BA.applicationContext.getAssets().open(FileName)
				: new FileInputStream(new java.io.File(Dir, FileName));
		return in;
	}

	public static List ReadList(String Dir, String FileName) throws IOException {
		TextReaderWrapper tr = new TextReaderWrapper();
		tr.Initialize(OpenInput(Dir, FileName).getObject());
		List list = new List();
		list.Initialize();
		for (String line = tr.reader.readLine(); line != null; line = tr.reader.readLine())
			list.Add(line);
		tr.Close();
		return list;
	}

	public static class InputStreamWrapper {
		private InputStream stream;

		public InputStream getObject() {
			return stream;
		}
	}

	public static class TextReaderWrapper {
		private BufferedReader reader;

		public void Initialize(InputStream InputStream) {
			reader = new BufferedReader(new InputStreamReader(InputStream, StandardCharsets.UTF_8));
		}

		public void Close() throws IOException {
			reader.close();
		}
	}
}
