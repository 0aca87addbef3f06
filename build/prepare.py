#!/usr/bin/env python3
"""Android steps that plain Maven lacks, run in generate-sources:
1. the classes of each AAR (classes.jar and libs/*.jar) go into target/classes (test AARs: test-classes);
2. aapt compiles src/main/res with the AARs' res into R (com.belvotia.rss and com.belvotia.base), R.txt and
   the resource table that Robolectric loads; each AAR package gets a slim R with the app's values;
3. target/src-main mirrors src/main/java and stubs/app/java as links, less build/excluded-sources.txt."""
import fnmatch, os, re, shutil, subprocess, sys, zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(BASE, 'target')
GEN = os.path.join(T, 'generated-sources', 'aapt')
APP_PACKAGE = 'com.belvotia.rss'
EXTRA_PACKAGES = ['com.belvotia.base']
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def unpack_classes(aar, zf, out):
    """Extracts the aar's classes.jar and libs/*.jar into out."""
    for name in zf.namelist():
        if name == 'classes.jar' or (name.startswith('libs/') and name.endswith('.jar')):
            with zf.open(name) as raw, zipfile.ZipFile(raw) as jar:
                for entry in jar.namelist():
                    if entry.endswith('/') or entry.endswith('module-info.class') \
                            or entry.startswith('META-INF/versions/') \
                            or re.match(r'META-INF/[^/]+\.(SF|RSA|DSA|EC)$', entry):
                        continue
                    dest = os.path.join(out, entry)
                    os.makedirs(os.path.dirname(dest), exist_ok=True)
                    with jar.open(entry) as src, open(dest, 'wb') as dst:
                        shutil.copyfileobj(src, dst)


def unpack_aars(kind, out, skip=()):
    """Returns [(package, res dir or None, R.txt text)] of the AARs of this kind."""
    libs = []
    folder = os.path.join(T, 'aars', kind)
    for aar in sorted(os.listdir(folder)) if os.path.isdir(folder) else []:
        if aar in skip:
            continue
        dest = os.path.join(T, 'aar-res', aar[:-4])
        with zipfile.ZipFile(os.path.join(folder, aar)) as zf:
            unpack_classes(aar, zf, out)
            manifest = zf.read('AndroidManifest.xml').decode('utf-8')
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            symbols = zf.read('R.txt').decode('utf-8') if 'R.txt' in zf.namelist() else ''
            res = [n for n in zf.namelist() if n.startswith('res/') and not n.endswith('/')]
            if res and not os.path.isdir(dest):
                for n in res:
                    zf.extract(n, dest)
        libs.append((package, os.path.join(dest, 'res') if res else None, symbols))
    return libs


def slim_r(package, symbols, values):
    """An R for a library package: its own symbols, with the values aapt gave them in the app."""
    kinds = {}
    for line in symbols.splitlines():
        parts = line.split(' ', 3)
        if len(parts) == 4 and (parts[1], parts[2]) in values:
            kinds.setdefault(parts[1], []).append(values[(parts[1], parts[2])])
    body = ''.join('  public static final class %s {\n%s  }\n' % (k, ''.join('    ' + v + '\n' for v in lines))
                   for k, lines in sorted(kinds.items()))
    path = os.path.join(GEN, *package.split('.'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w') as f:
        f.write('package %s;\n\npublic final class R {\n%s}\n' % (package, body))


def run_aapt(libs):
    os.makedirs(GEN, exist_ok=True)
    os.makedirs(os.path.join(T, 'aapt'), exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', os.path.join(BASE, 'src/main/AndroidManifest.xml'),
           '-S', os.path.join(BASE, 'src/main/res')]
    for _, res, _ in libs:
        if res:
            cmd += ['-S', res]
    cmd += ['-I', FRAMEWORK, '--extra-packages', ':'.join(EXTRA_PACKAGES), '-J', GEN,
            '--output-text-symbols', os.path.join(T, 'aapt'), '-F', os.path.join(T, 'aapt', 'resources.ap_')]
    subprocess.run(cmd, check=True)
    values = {}
    with open(os.path.join(T, 'aapt', 'R.txt')) as f:
        for line in f:
            parts = line.rstrip('\n').split(' ', 3)
            java_type = 'int[]' if parts[0] == 'int[]' else 'int'
            values[(parts[1], parts[2])] = 'public static %s %s = %s;' % (java_type, parts[2],
                                                                           parts[3].replace('{', 'new int[] {') if java_type == 'int[]' else parts[3])
    for package, _, symbols in libs:
        if symbols and package != APP_PACKAGE and package not in EXTRA_PACKAGES:
            slim_r(package, symbols, values)


def link_sources():
    """target/src-main: links to the sources in the build, so javac and kotlinc read one tree."""
    with open(os.path.join(BASE, 'build', 'excluded-sources.txt')) as f:
        excluded = [l.strip() for l in f if l.strip() and not l.startswith('#')]
    tree = os.path.join(T, 'src-main')
    shutil.rmtree(tree, ignore_errors=True)
    for root in ('src/main/java', 'stubs/app/java'):
        top = os.path.join(BASE, root)
        for folder, _, files in os.walk(top):
            for name in files:
                rel = os.path.relpath(os.path.join(folder, name), top)
                if name.endswith(('.java', '.kt')) and not any(fnmatch.fnmatch(rel, p) for p in excluded):
                    dest = os.path.join(tree, rel)
                    os.makedirs(os.path.dirname(dest), exist_ok=True)
                    os.symlink(os.path.join(folder, name), dest)


if __name__ == '__main__':
    main_libs = unpack_aars('main', os.path.join(T, 'classes'))
    # the test scope lists the main AARs too: only the test-only ones go to test-classes
    unpack_aars('test', os.path.join(T, 'test-classes'), skip=os.listdir(os.path.join(T, 'aars', 'main')))
    run_aapt(main_libs)
    link_sources()
