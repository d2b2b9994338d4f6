/*
 * Holds one track's title, artist, file path and duration, set once by the constructor and read
 * back through the getters.
 */
package com.bralevio.nuno.listarmusicaslib;

public class MusicaInfo {
    String caminhoFicheiro;
    /**
     * Milliseconds when filled from the media store, so one minute is 60000.
     */
    long duracao;
    String nomeArtista;
    String titulo;

    public MusicaInfo(final String titulo, final String nomeArtista, final String caminhoFicheiro, final long duracao) {
        this.titulo = titulo;
        this.nomeArtista = nomeArtista;
        this.caminhoFicheiro = caminhoFicheiro;
        this.duracao = duracao;
    }

    public String getCaminhoFicheiro() {
        return this.caminhoFicheiro;
    }

    public long getDuracao() {
        return this.duracao;
    }

    public String getNomeArtista() {
        return this.nomeArtista;
    }

    public String getTitulo() {
        return this.titulo;
    }
}
