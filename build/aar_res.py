"""Unpacks the AARs fetched by build/aars.sh: classes.jar (with the jars of libs/) becomes the artifact's .jar in the
local repository, res/ and the manifest go to .aars/<group>__<artifact>/ for aapt. Debian's aapt links against Android 10's
framework-res.apk, so resource folders for API 30 and up, and the framework attributes that Android 10 lacks,
are left out of the copy."""
import io, os, re, shutil, subprocess, sys, zipfile

repo, out, listing = sys.argv[1:4]
dump = subprocess.run(['aapt', 'd', 'resources', '/usr/share/android-framework-res/framework-res.apk'],
                      capture_output=True, text=True).stdout
known = set(re.findall(r'android:attr/(\w+)', dump))
newer_dir = re.compile(r'-v(3\d|[4-9]\d)(?:-|$)')
unknown_attr = re.compile(r'<(attr|item)\s+name="android:(\w+)"[^>]*?(/>|>.*?</\1>)', re.S)

styleable = re.compile(r'(<declare-styleable\s+name="(\w+)"[^>]*>)(.*?)(</declare-styleable>)', re.S)
stripped = set()
attr_ref = re.compile(r'<attr\s+name="([^"]+)"[^>]*?(/>|>.*?</attr>)', re.S)

def keep(m):
    return m.group(0) if m.group(2) in known else ''

def dedupe(m):
    seen = set()
    def once(a):
        name = a.group(1)
        if name in seen:
            return ''
        seen.add(name)
        if name.startswith('android:') and name[8:] not in known:
            stripped.add(f'{m.group(2)} {name[8:]}')  # build/r_classes.py gives it back with the runtime's id
            return ''
        return a.group(0)
    return m.group(1) + attr_ref.sub(once, m.group(3)) + m.group(4)

def values(text):
    text = re.sub(r'<attr\s+format="[^"]*"\s+name="android:', '<attr name="android:', text)
    text = styleable.sub(dedupe, text)
    text = unknown_attr.sub(keep, text)
    text = re.sub(r'<id\s+name=', '<item type="id" name=', text)
    text = re.sub(r'<dimen name="(\w+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    return text

for line in open(listing):
    line = line.strip()
    if not line:
        continue
    g, a, v = line.split(':')
    aar = os.path.join(out, 'files', f'{g}.{a}-{v}.aar')
    dest = os.path.join(out, f'{g}__{a}')
    jar = os.path.join(repo, *g.split('.'), a, v, f'{a}-{v}.jar')
    shutil.rmtree(dest, ignore_errors=True)
    os.makedirs(dest)
    with zipfile.ZipFile(aar) as z:
        names = z.namelist()
        os.makedirs(os.path.dirname(jar), exist_ok=True)
        if 'classes.jar' in names:
            with open(jar, 'wb') as f:
                f.write(z.read('classes.jar'))
        else:
            zipfile.ZipFile(jar, 'w').close()
        # the jars an AAR bundles in libs/ are on its class path too (PayPal's Magnes SDK in paypal-data-collector)
        for lib in (n for n in names if n.startswith('libs/') and n.endswith('.jar')):
            with zipfile.ZipFile(jar, 'a') as merged, zipfile.ZipFile(io.BytesIO(z.read(lib))) as bundled:
                have = set(merged.namelist())
                for e in bundled.namelist():
                    if e not in have and not e.endswith('/'):
                        merged.writestr(e, bundled.read(e))
        for n in names:
            if n == 'AndroidManifest.xml' or (n.startswith('res/') and not n.endswith('/')):
                if newer_dir.search(n.split('/')[1] if n.startswith('res/') else ''):
                    continue
                data = z.read(n)
                if n.startswith('res/values') and n.endswith('.xml'):
                    data = values(data.decode('utf-8')).encode('utf-8')
                elif n.startswith('res/layout') and n.endswith('.xml'):
                    data = data.replace(b'"@id/', b'"@+id/')
                p = os.path.join(dest, n)
                os.makedirs(os.path.dirname(p), exist_ok=True)
                with open(p, 'wb') as f:
                    f.write(data)

with open(os.path.join(out, 'stripped-attrs.txt'), 'w') as f:
    f.write(''.join(f'{line}\n' for line in sorted(stripped)))
