/*
 * Loads qualifying audio tracks from the external media store into a list of MusicaInfo and serves
 * them by position. obterListaMusicas must run first, since it creates the list that
 * getMusicaObjByIndex reads; each call replaces the previous list.
 */
package com.bralevio.nuno.listarmusicaslib;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;

public class ObterMusicas {
    private Context context;
    private ArrayList<MusicaInfo> listaMusicas;

    public ObterMusicas(final Context context) {
        this.context = context;
    }

    /**
     * Valid indexes run from zero to one below the count obterListaMusicas last returned.
     */
    public MusicaInfo getMusicaObjByIndex(final int index) {
        return this.listaMusicas.get(index);
    }

    public int obterListaMusicas() {
        Cursor cursor = null;
        this.listaMusicas = new ArrayList<>();
        try {
            // Audio files of at least one minute, ordered by id
            cursor = this.context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, "duration>= 60000", null, "_id");
            // An empty result skips the loop, leaving the count at zero.
            if (cursor.moveToFirst() && cursor.getCount() >= 1) {
                do {
                    final String caminhoFicheiro = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                    final String title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
                    final String artist = cursor.getString(cursor.getColumnIndexOrThrow("artist"));
                    final long duration = cursor.getLong(cursor.getColumnIndexOrThrow("duration"));
                    // Matching is case-sensitive, so song.MP3 is skipped.
                    if (caminhoFicheiro.endsWith(".mp3") || caminhoFicheiro.endsWith(".wav")) {
                        this.listaMusicas.add(new MusicaInfo(title, artist, caminhoFicheiro, duration));
                    }
                } while (cursor.moveToNext());
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // If the query throws, tracks added so far are still counted.
        return this.listaMusicas.size();
    }
}
