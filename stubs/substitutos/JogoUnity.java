// Stand-in for the Unity game, the library's start: it registers the media-store stand-in, as the
// device would have it, then does what the game's script does with the Activity that it passes.
// Started by the README under Robolectric: mvn -q test -Dtest=JogoUnity -Dmusicas=stubs/musicas.tsv
package substitutos;

import android.app.Activity;
import android.provider.MediaStore;

import com.bralevio.nuno.listarmusicaslib.MusicaInfo;
import com.bralevio.nuno.listarmusicaslib.ObterMusicas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JogoUnity {
    @Test
    public void iniciar() {
        Robolectric.setupContentProvider(FornecedorMultimedia.class, MediaStore.AUTHORITY);
        final Activity atividade = Robolectric.buildActivity(Activity.class).setup().get();
        final ObterMusicas obterMusicas = new ObterMusicas(atividade);
        final int total = obterMusicas.obterListaMusicas();
        for (int i = 0; i < total; i++) {
            final MusicaInfo musica = obterMusicas.getMusicaObjByIndex(i);
            System.out.println(musica.getTitulo() + "\t" + musica.getNomeArtista() + "\t" + musica.getDuracao() + " ms\t" + musica.getCaminhoFicheiro());
        }
        System.out.println(total + " musicas");
    }
}
