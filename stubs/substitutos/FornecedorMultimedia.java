// Stand-in for the device's media store: a ContentProvider for MediaStore.AUTHORITY that keeps the
// audio table in an in-memory SQLite database. Robolectric answers no media query by itself.
package substitutos;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class FornecedorMultimedia extends ContentProvider {
    private static final String TABELA = "audio";

    private SQLiteDatabase baseDados;

    /** Loads the tracks of the file named by the system property "musicas": path, title, artist, duration in ms. */
    @Override
    public boolean onCreate() {
        this.baseDados = SQLiteDatabase.create(null);
        this.baseDados.execSQL("CREATE TABLE " + TABELA + " (_id INTEGER PRIMARY KEY, _data TEXT, title TEXT, artist TEXT, duration INTEGER)");
        final String ficheiro = System.getProperty("musicas");
        if (ficheiro != null) {
            try (BufferedReader leitor = new BufferedReader(new FileReader(ficheiro))) {
                String linha;
                while ((linha = leitor.readLine()) != null) {
                    final String[] campos = linha.split("\t");
                    final ContentValues valores = new ContentValues();
                    valores.put("_data", campos[0]);
                    valores.put("title", campos[1]);
                    valores.put("artist", campos[2]);
                    valores.put("duration", Long.parseLong(campos[3]));
                    this.baseDados.insertOrThrow(TABELA, null, valores);
                }
            }
            catch (IOException ex) {
                throw new IllegalStateException("Cannot read " + ficheiro, ex);
            }
        }
        return true;
    }

    @Override
    public Cursor query(final Uri uri, final String[] projection, final String selection, final String[] selectionArgs, final String sortOrder) {
        // Every URI reads the single audio table here, whereas the device's media store chooses
        // the table from the URI.
        return this.baseDados.query(TABELA, projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(final Uri uri, final ContentValues values) {
        return ContentUris.withAppendedId(uri, this.baseDados.insertOrThrow(TABELA, null, values));
    }

    @Override
    public String getType(final Uri uri) {
        return null;
    }

    @Override
    public int delete(final Uri uri, final String selection, final String[] selectionArgs) {
        // Nothing is removed and 0 is returned, whereas the device's media store deletes the
        // matching rows.
        return 0;
    }

    @Override
    public int update(final Uri uri, final ContentValues values, final String selection, final String[] selectionArgs) {
        return 0;
    }
}
