/*
 * Checks ObterMusicas against a media-store provider that each test fills row by row. A test
 * registers FornecedorMultimedia under MediaStore.AUTHORITY, inserts audio rows through the
 * context's ContentResolver, calls obterListaMusicas for the count, then reads the tracks with
 * getMusicaObjByIndex. The assertions pin down these rules: tracks ordered by _id, a minimum
 * duration of 60000 ms, lowercase .mp3 or .wav paths only, a list rebuilt on every call, reading
 * stopped at a null path, and zero with no provider. registarFornecedor must run before inserir,
 * because the insert needs a provider for that authority.
 */
package com.bralevio.nuno.listarmusicaslib;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.content.Context;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import substitutos.FornecedorMultimedia;

@RunWith(RobolectricTestRunner.class)
public class ObterMusicasTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Must run before any insert; semFornecedorDevolveZero skips it so that nothing answers the
     * media URI.
     */
    private void registarFornecedor() {
        Robolectric.setupContentProvider(FornecedorMultimedia.class, MediaStore.AUTHORITY);
    }

    /**
     * Title and artist come from the id, so id 2 stores "Titulo 2" and "Artista 2". verificar
     * rebuilds the same strings from the id it is given.
     */
    private void inserir(final long id, final String caminhoFicheiro, final long duracao) {
        final ContentValues valores = new ContentValues();
        valores.put("_id", id);
        valores.put("_data", caminhoFicheiro);
        valores.put("title", "Titulo " + id);
        valores.put("artist", "Artista " + id);
        valores.put("duration", duracao);
        // The explicit _id becomes the table's primary key, so the ordering tests control it
        // directly.
        this.context.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, valores);
    }

    private void verificar(final MusicaInfo musica, final long id, final String caminhoFicheiro, final long duracao) {
        assertEquals("Titulo " + id, musica.getTitulo());
        assertEquals("Artista " + id, musica.getNomeArtista());
        assertEquals(caminhoFicheiro, musica.getCaminhoFicheiro());
        assertEquals(duracao, musica.getDuracao());
    }

    @Test
    public void listaAsMusicasPorOrdemDeId() {
        registarFornecedor();
        // The rows go in as ids 3, 1, 2, so a list kept in insertion order would fail at index 0.
        inserir(3, "/m/c.mp3", 300000);
        inserir(1, "/m/a.mp3", 100000);
        inserir(2, "/m/b.wav", 200000);
        final ObterMusicas obterMusicas = new ObterMusicas(this.context);
        assertEquals(3, obterMusicas.obterListaMusicas());
        verificar(obterMusicas.getMusicaObjByIndex(0), 1, "/m/a.mp3", 100000);
        verificar(obterMusicas.getMusicaObjByIndex(1), 2, "/m/b.wav", 200000);
        verificar(obterMusicas.getMusicaObjByIndex(2), 3, "/m/c.mp3", 300000);
    }

    @Test
    public void deixaDeForaMenosDeUmMinuto() {
        registarFornecedor();
        // 59999 is one below the threshold and 60000 is exactly on it, so the bound is inclusive:
        // 60000 is kept and 59999 is dropped.
        inserir(1, "/m/curta.mp3", 59999);
        inserir(2, "/m/minuto.mp3", 60000);
        final ObterMusicas obterMusicas = new ObterMusicas(this.context);
        assertEquals(1, obterMusicas.obterListaMusicas());
        assertEquals("/m/minuto.mp3", obterMusicas.getMusicaObjByIndex(0).getCaminhoFicheiro());
    }

    @Test
    public void aceitaSoMp3EWavEmMinusculas() {
        registarFornecedor();
        // Both the upper-case .MP3 and the .ogg are rejected, which leaves only b.wav.
        inserir(1, "/m/a.MP3", 100000);
        inserir(2, "/m/b.wav", 100000);
        inserir(3, "/m/c.ogg", 100000);
        final ObterMusicas obterMusicas = new ObterMusicas(this.context);
        assertEquals(1, obterMusicas.obterListaMusicas());
        assertEquals("/m/b.wav", obterMusicas.getMusicaObjByIndex(0).getCaminhoFicheiro());
    }

    @Test
    public void segundaChamadaRefazALista() {
        registarFornecedor();
        inserir(1, "/m/a.mp3", 100000);
        final ObterMusicas obterMusicas = new ObterMusicas(this.context);
        assertEquals(1, obterMusicas.obterListaMusicas());
        // This row is added after the first call. A count of 2, rather than 1 or 3, shows the
        // second call rebuilds the list instead of keeping or appending to it.
        inserir(2, "/m/b.mp3", 100000);
        assertEquals(2, obterMusicas.obterListaMusicas());
        verificar(obterMusicas.getMusicaObjByIndex(1), 2, "/m/b.mp3", 100000);
    }

    @Test
    public void erroTerminaALeituraComAsAnterioresContadas() {
        registarFornecedor();
        inserir(1, "/m/a.mp3", 100000);
        inserir(2, "/m/b.mp3", 100000);
        // Row 3 has a null _data. The expected count of 2 means rows 1 and 2 are kept and row 4 is
        // never read.
        inserir(3, null, 100000);
        inserir(4, "/m/d.mp3", 100000);
        assertEquals(2, new ObterMusicas(this.context).obterListaMusicas());
    }

    @Test
    public void semFornecedorDevolveZero() {
        // With no provider registered, the expected result is zero rather than an exception.
        assertEquals(0, new ObterMusicas(this.context).obterListaMusicas());
    }
}
