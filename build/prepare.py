#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (see pom.xml):
1. writes values/public.xml from the first commit's R classes (tjc/R.java, quickactionlib/R.java), so that
   aapt keeps their ids, into a copy of src/main/res under target/res;
2. runs Debian's aapt: the resource package target/resources.ap_ and the R classes that javac compiles;
3. points Robolectric at that package (com/android/tools/test_config.properties on the test class path);
4. compiles each folder of C files under stubs/ into lib<folder>.so in target/native and installs the
   libraries in the app's lib folder, where the code looks for them, as Android's installer would.
Usage: prepare.py BASEDIR BUILDDIR"""
import os, re, shutil, subprocess, sys, glob

base, build = os.path.abspath(sys.argv[1]), os.path.abspath(sys.argv[2])
PKG = 'jp.co.gartalin.fskaren.tjc'
JAVA = os.path.join(base, 'src/main/java/jp/co/gartalin/fskaren')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'

def public_xml():
    seen, rows = set(), []
    for path in ('tjc/R.java', 'quickactionlib/R.java'):
        kind = None
        for line in open(os.path.join(JAVA, path), encoding='utf-8'):
            m = re.search(r'static final class (\w+)', line)
            if m:
                kind = m.group(1)
                continue
            m = re.search(r'static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', line)
            if not m or kind == 'styleable':
                continue
            name = m.group(1).replace('_', '.') if kind == 'style' else m.group(1)
            if (kind, name) not in seen:
                seen.add((kind, name))
                rows.append('  <public type="%s" name="%s" id="0x%08x" />' % (kind, name, int(m.group(2), 0)))
    return '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + '\n'.join(rows) + '\n</resources>\n'

res = os.path.join(build, 'res')
shutil.rmtree(res, ignore_errors=True)
shutil.copytree(os.path.join(base, 'src/main/res'), res)
os.makedirs(os.path.join(res, 'values'), exist_ok=True)
open(os.path.join(res, 'values/public.xml'), 'w', encoding='utf-8').write(public_xml())

gen = os.path.join(build, 'generated-sources/r')
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
apk = os.path.join(build, 'resources.ap_')
cmd = ['aapt', 'package', '-f', '-m', '-M', os.path.join(base, 'src/main/AndroidManifest.xml'), '-S', res,
       '-I', FRAMEWORK, '--extra-packages', 'jp.co.gartalin.fskaren.quickactionlib', '-F', apk, '-J', gen]
assets = os.path.join(base, 'src/main/assets')
if os.path.isdir(assets):
    cmd[8:8] = ['-A', assets]
subprocess.run(cmd, check=True)

conf = os.path.join(build, 'test-classes/com/android/tools')
os.makedirs(conf, exist_ok=True)
with open(os.path.join(conf, 'test_config.properties'), 'w') as f:
    f.write('android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_merged_assets=%s\nandroid_custom_package=%s\n'
            % (apk, os.path.join(base, 'src/main/AndroidManifest.xml'), assets, PKG))

native = os.path.join(build, 'native')
os.makedirs(native, exist_ok=True)
jdk = os.environ.get('JAVA_HOME') or os.path.dirname(os.path.dirname(os.path.realpath(shutil.which('javac'))))
inc = os.path.join(jdk, 'include')
for folder in sorted(glob.glob(os.path.join(base, 'stubs/*/'))):
    sources = sorted(glob.glob(os.path.join(folder, '*.c')))
    if not sources:
        continue
    lib = os.path.join(native, 'lib%s.so' % os.path.basename(os.path.normpath(folder)))
    subprocess.run(['gcc', '-shared', '-fPIC', '-O2', '-Wall', '-I', inc, '-I', os.path.join(inc, 'linux'),
                    '-o', lib] + sources, check=True)
app_lib = '/data/data/%s/lib' % PKG
try:
    os.makedirs(app_lib, exist_ok=True)
    for lib in glob.glob(os.path.join(native, '*.so')):
        # A new file replaces the old one, so that a running program keeps the library it has mapped.
        dest = os.path.join(app_lib, os.path.basename(lib))
        shutil.copy(lib, dest + '.new')
        os.replace(dest + '.new', dest)
except OSError as e:
    print('prepare.py: could not install the stand-in libraries in %s: %s' % (app_lib, e))
