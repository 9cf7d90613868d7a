#!/usr/bin/env python3
"""Android part of the Maven build (Maven knows no AARs and no aapt).

Reads target/deps.txt (maven-dependency-plugin:list), unpacks every AAR, puts its classes.jar and
libs/*.jar on the class path (target/classes, or target/test-classes for test scope), runs Debian's
aapt over src/main/res and the AARs' res to make com.elbero.hta.R and the resource table that
Robolectric reads, writes one R class per library package from its R.txt with the app's ids, and
writes Robolectric's test_config.properties.
"""
import os, re, shutil, subprocess, sys, zipfile

base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
target = os.path.join(base, 'target')
aars = os.path.join(target, 'aars')
gen_r = os.path.join(target, 'generated-sources', 'r')
classes = os.path.join(target, 'classes')
test_classes = os.path.join(target, 'test-classes')
framework = '/usr/share/android-framework-res/framework-res.apk'
app_package = 'com.elbero.hta'
# library R classes that the project's sources already hold
own_r = {'androidx.cardview'}


def ensure_aapt():
    if shutil.which('aapt') and os.path.exists(framework):
        return
    cmd = 'apt-get install -y aapt android-framework-res || (apt-get update && apt-get install -y aapt android-framework-res)'
    if os.geteuid() != 0:
        cmd = 'sudo sh -c "%s"' % cmd
    subprocess.check_call(cmd, shell=True)


def read_deps():
    deps = []
    with open(os.path.join(target, 'deps.txt'), encoding='utf-8') as f:
        for line in f:
            line = line.rstrip()
            m = re.match(r'^\s+(.+?):(compile|runtime|provided|test|system):(/.+?)(\s+--.*)?$', line)
            if not m:
                continue
            coords, scope, path = m.group(1), m.group(2), m.group(3)
            deps.append((coords, scope, path))
    return deps


def unpack(deps):
    res_dirs, libs = [], []
    for coords, scope, path in deps:
        if not path.endswith('.aar'):
            continue
        name = os.path.basename(path)[:-4]
        out = os.path.join(aars, name)
        if not os.path.isdir(out):
            with zipfile.ZipFile(path) as z:
                z.extractall(out)
        dest = test_classes if scope == 'test' else classes
        os.makedirs(dest, exist_ok=True)
        jars = [os.path.join(out, 'classes.jar')]
        libdir = os.path.join(out, 'libs')
        if os.path.isdir(libdir):
            jars += [os.path.join(libdir, j) for j in os.listdir(libdir) if j.endswith('.jar')]
        for jar in jars:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for info in z.infolist():
                        if info.is_dir() or info.filename.startswith('META-INF/') and info.filename.endswith(('.SF', '.RSA', '.DSA')):
                            continue
                        z.extract(info, dest)
        if scope == 'test':
            continue
        res = os.path.join(out, 'res')
        if os.path.isdir(res):
            fix_ids(res)
            res_dirs.append(res)
        rtxt = os.path.join(out, 'R.txt')
        manifest = os.path.join(out, 'AndroidManifest.xml')
        if os.path.exists(rtxt) and os.path.exists(manifest):
            pkg = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read()).group(1)
            libs.append((pkg, rtxt))
    return res_dirs, libs


def fix_ids(res):
    """aapt v1 rejects aapt2's <id name="x"/>."""
    for root, _, files in os.walk(res):
        if not os.path.basename(root).startswith('values'):
            continue
        for fn in files:
            p = os.path.join(root, fn)
            s = open(p, encoding='utf-8').read()
            t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
            t = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', t)
            if t != s:
                open(p, 'w', encoding='utf-8').write(t)


def run_aapt(res_dirs):
    os.makedirs(gen_r, exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(base, 'src/main/AndroidManifest.xml'),
           '-S', os.path.join(base, 'src/main/res')]
    for r in res_dirs:
        cmd += ['-S', r]
    assets = os.path.join(base, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['-I', framework, '-J', gen_r, '-F', os.path.join(target, 'resources.ap_'),
            '--output-text-symbols', target]
    subprocess.check_call(cmd)


def library_r(libs):
    ids = {}
    with open(os.path.join(target, 'R.txt'), encoding='utf-8') as f:
        for line in f:
            parts = line.split(' ', 3)
            if len(parts) == 4:
                ids[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    done = {app_package} | own_r
    for pkg, rtxt in libs:
        if pkg in done:
            continue
        done.add(pkg)
        types = {}
        with open(rtxt, encoding='utf-8') as f:
            for line in f:
                parts = line.split(' ', 3)
                if len(parts) != 4 or (parts[1], parts[2]) not in ids:
                    continue
                kind, value = ids[(parts[1], parts[2])]
                types.setdefault(parts[1], []).append('public static %s %s = %s;' % (kind, parts[2], value))
        out = os.path.join(gen_r, *pkg.split('.'))
        os.makedirs(out, exist_ok=True)
        with open(os.path.join(out, 'R.java'), 'w', encoding='utf-8') as w:
            w.write('package %s;\n\npublic final class R {\n' % pkg)
            for t, lines in sorted(types.items()):
                w.write('  public static final class %s {\n    %s\n  }\n' % (t, '\n    '.join(lines)))
            w.write('}\n')


def test_config():
    d = os.path.join(test_classes, 'com', 'android', 'tools')
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'test_config.properties'), 'w', encoding='utf-8') as w:
        w.write('android_merged_manifest=%s\n' % os.path.join(base, 'src/main/AndroidManifest.xml'))
        w.write('android_merged_assets=%s\n' % os.path.join(base, 'src/main/assets'))
        w.write('android_resource_apk=%s\n' % os.path.join(target, 'resources.ap_'))
        w.write('android_custom_package=%s\n' % app_package)


if __name__ == '__main__':
    ensure_aapt()
    res_dirs, libs = unpack(read_deps())
    run_aapt(res_dirs)
    library_r(libs)
    test_config()
