package d.d.a.c.b.di;

import com.google.gson.Gson;

import f.e0.c.p;

/**
 * Builds a Gson with default settings; ModuleDefinition registers it with the Singleton kind.
 */
final class GsonFactory implements p<i.a.b.m.a, i.a.b.j.a, Gson> {
    public static final GsonFactory INSTANCE = new GsonFactory();

    @Override
    public Gson g(i.a.b.m.a scope, i.a.b.j.a parameters) {
        return new Gson();
    }
}
