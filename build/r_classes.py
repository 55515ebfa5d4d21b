"""Writes the R classes from the one R.java that aapt made for the app package: the app's R keeps every
resource (its inner classes opened for extension); every other R package (build/r-packages.txt and each AAR's
package) gets an R whose inner classes extend the app's, so all of them name the same ids, as in one APK.
Framework attributes newer than Android 10, which build/aar_res.py took out of the AARs' styleables for aapt,
are put back into those arrays with the ids of the Android that Robolectric runs (android-all). The navigation
graphs lie in res/xml (aapt1 has no navigation type); R.navigation names them too."""
import os, re, subprocess, sys

gen, app, packages_file, stripped_file, android_all = sys.argv[1:6]
app_r = os.path.join(gen, *app.split('.'), 'R.java')
text = open(app_r).read()
text = re.sub(r'/\*\*.*?\*/\s*', '', text, flags=re.S)
text = text.replace('public static final class ', 'public static class ')

stripped = [l.split() for l in open(stripped_file) if l.strip()] if os.path.exists(stripped_file) else []
if stripped:
    javap = subprocess.run(['javap', '-constants', '-cp', android_all, 'android.R$attr'], capture_output=True, text=True).stdout
    ids = {m.group(1): int(m.group(2)) for m in re.finditer(r'int (\w+) = (-?\d+);', javap)}
    for name, attr in stripped:
        array = re.search(r'public static final int\[\] %s = \{([^}]*)\};' % name, text)
        if not array or attr not in ids:
            continue
        old = [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', array.group(1))]
        fields = {m.group(1): old[int(m.group(2))] for m in re.finditer(r'public static final int %s_(\w+) ?= ?(\d+);' % name, text)}
        fields['android_' + attr] = ids[attr]
        new = sorted(old + [ids[attr]])
        text = text.replace(array.group(0), 'public static final int[] %s = {%s};' % (name, ', '.join('0x%08x' % i for i in new)))
        text = re.sub(r'\s*public static final int %s_\w+ ?= ?\d+;' % name, '', text)
        decl = ''.join('\n        public static final int %s_%s = %d;' % (name, f, new.index(i)) for f, i in sorted(fields.items()))
        text = text.replace('public static final int[] %s = {' % name, decl.lstrip() + '\n        public static final int[] %s = {' % name, 1)
# aapt1 has no navigation resource type: the graphs lie in res/xml, and R.navigation names the same ids
graphs = []
xml_class = re.search(r'public static class xml \{(.*?)\}', text, re.S)
for name in sorted(os.listdir('src/main/res/xml')) if os.path.isdir('src/main/res/xml') else []:
    if name.endswith('.xml') and re.search(r'<navigation\b', open(os.path.join('src/main/res/xml', name)).read()):
        field = xml_class and re.search(r'public static final int %s ?= ?(0x[0-9a-fA-F]+);' % name[:-4], xml_class.group(1))
        if field:
            graphs.append(f'        public static final int {name[:-4]} = {field.group(1)};\n')
if graphs:
    text = text.rstrip()[:-1] + '    public static class navigation {\n' + ''.join(graphs) + '    }\n}\n'
open(app_r, 'w').write(text)

kinds = re.findall(r'public static class (\w+) \{', text)
packages = [l.strip() for l in open(packages_file) if l.strip() and not l.startswith('#')]
for package in dict.fromkeys(packages):
    if package == app:
        continue
    path = os.path.join(gen, *package.split('.'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    body = ''.join(f'    public static final class {k} extends {app}.R.{k} {{}}\n' for k in kinds)
    open(path, 'w').write(f'package {package};\n\npublic final class R {{\n{body}}}\n')
